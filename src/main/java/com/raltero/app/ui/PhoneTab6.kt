/*
 * Renders the AI critique section of the phone tab. It shows an analyze button and a clear button,
 * a loading note, then either the structured comment panel or the raw text, any error with an
 * optional paywall link, and a fixed disclaimer. The clear action calls the view model directly,
 * while analysis and paywall navigation go through caller callbacks. The children are emitted
 * without a wrapping layout, so how they stack depends on the caller's parent.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.viewmodel.AiComment
import com.raltero.app.viewmodel.PhotoCoachViewModel

@Composable
internal fun PhoneTab6(
    aiLoading: Boolean,
    aiComment: AiComment?,
    aiSaved: Boolean,
    aiText: String,
    aiError: String?,
    onAiAnalyze: () -> Unit,
    vm: PhotoCoachViewModel,
    onNavigateToPaywall: () -> Unit,
) {
    // The clear button exists only while aiText is non-blank, so the row holds a single button
    // until some text arrives.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Disabling the button on aiLoading stops a second analysis from starting while one is
        // pending.
        Button(onClick = onAiAnalyze, enabled = !aiLoading) { bundleAiButtonLabel(aiLoading) }
        if (aiText.isNotBlank()) {
            OutlinedButton(onClick = { vm.clearAiText() }) { bundleAiButtonContent() }
        }
    }
    if (aiLoading) {
        Spacer(Modifier.height(8.dp))
        Text(
            "正在分析画面…（消耗 1 次视觉配额）",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
        )
    }
    // The == true check also covers a null aiComment. When there is no structured content, the raw
    // aiText is shown instead, and the saved badge appears only with the panel.
    if (aiComment?.hasContent() == true) {
        Spacer(Modifier.height(10.dp))
        bundleAiCommentPanel(aiComment)
        if (aiSaved) {
            Spacer(Modifier.height(6.dp))
            Text(
                "✓ 已保存到最近会话与个人知识库",
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.primary
            )
        }
    } else if (aiText.isNotBlank()) {
        Spacer(Modifier.height(8.dp))
        Text(aiText, fontSize = 12.sp)
    }
    aiError?.let { // 配额不足/会员 给出可点跳转
        Spacer(Modifier.height(4.dp))
        Text(it, color = MaterialTheme.colorScheme.error, fontSize = 11.sp)
        // The paywall button appears only when the error text contains one of the three quota or
        // membership keywords; any other error shows only red text.
        if (it.contains("配额") || it.contains("会员") || it.contains("额度")) {
            Spacer(Modifier.height(4.dp))
            OutlinedButton(onClick = onNavigateToPaywall) { bundlePaywallButtonContent() }
        }
    }
    // The disclaimer is rendered in every state, even while loading or after an error.
    Text(
        "AI 只做定性判断（场景/构图/下一步），所有参数数值由规则引擎计算；点评会把当前画面压缩后上传云端 AI 分析（消耗 1 次视觉配额），并自动沉淀到最近会话与知识库",
        fontSize = 11.sp,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
    )
}
