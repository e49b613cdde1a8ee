/*
 * Renders the body of a voiceprint's detail card: a header with icon, name and status chips, a
 * one-line meta summary, an optional source-session line, a divider, then an AI summary section.
 * The text comes from the VoiceprintInfo passed in, with times formatted by DisplayFormatter.
 * uiState is read only to disable the generate button while a summary is being generated.
 * viewModel, context and voiceprintId are only forwarded to that button's click action.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.ui.components.appText
import com.raltero.app.ui.DisplayFormatter

/**
 * Declared on ColumnScope, so callers must place it inside a Column; its own content sits in an
 * inner Column padded 16dp.
 */
@Composable
internal fun ColumnScope.VoiceprintDetailCardContent(
    info: VoiceprintInfo,
    viewModel: VoiceprintViewModel,
    context: Context,
    voiceprintId: String,
    uiState: State<VoiceprintUiState>,
) {
    // 信息卡片
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The primary tint marks the user's own voiceprint; other voiceprints use
            // onSurfaceVariant.
            Icon(
                Icons.Default.Person,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = if (info.isMe) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A blank or whitespace-only name shows the placeholder "待标注"; any other name is shown
            // untrimmed, so " A " keeps its spaces.
            Text(
                text = if (info.speakerName.trim().isEmpty()) "待标注" else info.speakerName,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Both chips can appear together, with a 4dp spacer added only before the confirmed
            // chip; their onClick does nothing, so they serve as labels.
            if (info.isMe) { AssistChip(onClick = {}, label = { VoiceprintDetailMeBadge() }) }
            if (info.isConfirmed) { Spacer(modifier = Modifier.width(4.dp)); AssistChip(onClick = {}, label = { VoiceprintDetailConfirmedBadge() }) }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // 元信息
        val metaParts = buildList {
            // Parts are joined with " · " in this order: sample count, org/title, source type,
            // creation time. For sampleCount 3, blank org, title "X" and sourceType "manual" the
            // line reads "采样 3 次 · X · 手动录入 · " followed by the formatted time.
            add("采样 ${info.sampleCount} 次")
            // org and title are kept only if not blank, but they are not trimmed, and when both
            // remain they are joined with a full-width slash.
            val contextInfo = listOf(info.org, info.title).filter { it.trim().isNotEmpty() }
            if (contextInfo.isNotEmpty()) add(contextInfo.joinToString("／"))
            // A sourceType other than "discovered" or "manual" adds no part.
            if (info.sourceType == "discovered") add("自动发现")
            if (info.sourceType == "manual") add("手动录入")
            add(DisplayFormatter.formatTime(info.createdAt))
        }
        Text(
            metaParts.joinToString(" · "),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // Only an empty name hides this line; unlike the speakerName and speakerSummary checks, no
        // trim is applied, so a whitespace-only name still shows the prefix.
        if (info.sourceSessionName.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "来源会话：" + info.sourceSessionName,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(8.dp))

        // ===== AI 说话人概要 =====
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "AI 概要",
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.primary,
            )
            // Reading uiState.value during composition subscribes to it, so the button re-enables
            // once isGeneratingSummary turns false.
            Button(
                onClick = VoiceprintDetailSummaryAction(viewModel, context, voiceprintId),
                enabled = !uiState.value.isGeneratingSummary,
            ) { VoiceprintDetailSummaryButtonLabel(info) }
        }

        // A whitespace-only summary counts as missing and shows the hint text instead.
        if (info.speakerSummary.trim().isNotEmpty()) {
            // 有概要 → 显示文本 + 更新时间
            Spacer(modifier = Modifier.height(4.dp))
            appText(
                info.speakerSummary,
                fontSize = 12.sp,
            )
            // A zero or negative summaryUpdatedAt hides the update-time line.
            if(info.summaryUpdatedAt > 0) { Spacer(modifier = Modifier.height(4.dp))
                Text(
                    "更新于 " + DisplayFormatter.formatTime(info.summaryUpdatedAt),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.labelSmall,
                ) }
        } else {
            // 无概要 → 引导操作
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "点击「生成」按钮，AI将根据该说话人的历史发言自动提炼画像概要",
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall,
            )
        }

    }
}


@Composable
private fun VoiceprintDetailMeBadge() {
    VoiceprintManageScreenLambda29()

}

@Composable
private fun VoiceprintDetailConfirmedBadge() {
    VoiceprintManageScreenLambda30()

}

@Composable
private fun androidx.compose.foundation.layout.RowScope.VoiceprintDetailSummaryButtonLabel(info: VoiceprintInfo) {
    // VoiceprintDetailSummaryLabel(info) returns a function that is called here with this RowScope
    // as its argument, so the label's content lays out inside the button's row.
    VoiceprintDetailSummaryLabel(info)(this)

}
