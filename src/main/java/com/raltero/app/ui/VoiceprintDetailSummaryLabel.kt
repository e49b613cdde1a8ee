/*
 * Summary button label: "generate" when the voiceprint has no non-blank summary, and "refresh"
 * once one exists.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.data.VoiceprintInfo

internal class VoiceprintDetailSummaryLabel(
    private val vp: VoiceprintInfo,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = if (vp.speakerSummary.isBlank()) "生成" else "刷新")
    }
}
