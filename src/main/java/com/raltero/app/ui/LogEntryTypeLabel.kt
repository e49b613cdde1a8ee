/*
 * Renders a small tertiary-coloured label for a log entry's call type, mapping known type codes to
 * fixed Chinese display names.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun LogEntryTypeLabel(log: ApiLogEntry) {
    // Unrecognised codes are shown as they are, so a new type still displays without an entry
    // here.
    val typeLabel = when (log.callType) {
        "chat" -> "对话"; "report" -> "报告生成"; "suggestion" -> "话术建议"
        "classify" -> "角色分类"; "stt" -> "语音识别"; "unknown" -> "其他"
        else -> log.callType
    }
    Text(typeLabel, modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
        color = MaterialTheme.colorScheme.tertiary, fontSize = 10.sp, fontWeight = FontWeight.Medium)
}
