package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.data.VoiceprintInfo

/**
 * 一对疑似重复的声纹：两者名称与相似度；点「保留此项」后确认，另一条并入保留的一条。
 * [onMerge] 收到 (keepId, mergeId)。
 */
@Composable
internal fun VoiceprintPairCard(pair: VoiceprintPair, onMerge: (String, String) -> Unit) {
    val keep = remember(pair) { mutableStateOf<VoiceprintInfo?>(null) }
    val name: (VoiceprintInfo) -> String = { it.speakerName.ifBlank { "待标注" } }
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                "疑似重复 · 相似度 ${(pair.similarity * 100).toInt()}%" + if (pair.isHighConfidence) "（高置信）" else "",
                style = MaterialTheme.typography.titleSmall,
            )
            listOf(pair.voiceprintA, pair.voiceprintB).forEach { vp ->
                Row {
                    Text(name(vp), modifier = Modifier.weight(1f).padding(top = 12.dp))
                    TextButton(onClick = { keep.value = vp }, content = VoiceprintManageScreenLambda13.content)
                }
            }
        }
    }
    val kept = keep.value ?: return
    val merged = if (kept.id == pair.voiceprintA.id) pair.voiceprintB else pair.voiceprintA
    AlertDialog(
        onDismissRequest = { keep.value = null },
        title = { VoiceprintManageScreenLambda17() },
        text = { Text("将「${name(merged)}」并入「${name(kept)}」，其历史发言一并迁移。") },
        confirmButton = {
            TextButton(onClick = { keep.value = null; onMerge(kept.id, merged.id) }, content = VoiceprintManageScreenLambda15.content)
        },
        dismissButton = { TextButton(onClick = { keep.value = null }) { VoiceprintManageScreenLambda16(this) } },
    )
}
