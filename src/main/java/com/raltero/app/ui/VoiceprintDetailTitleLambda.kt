/*
 * Top bar title showing the speaker name. A null info or a blank name falls back to a fixed
 * detail-screen title.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.data.VoiceprintInfo

internal class VoiceprintDetailTitleLambda(
    private val info: VoiceprintInfo?,
) {
    @Composable
    operator fun invoke() {
        val name = info?.speakerName?.takeUnless { it.isBlank() } ?: "声纹详情"
        Text(text = name)
    }
}
