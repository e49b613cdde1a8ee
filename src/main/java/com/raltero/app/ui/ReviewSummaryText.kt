package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState

/**
 * Builds the review summary text of the audio import wizard.
 *
 * The summary includes the audio scene name, the first 10 transcript
 * segments, and the generated learning overview (up to 600 characters).
 */
class ReviewSummaryText(
    private val state: State<AudioImportUiState>
) : Function0<String> {

    override fun invoke(): String {
        val uiState = state.value
        val text = buildString {
            append("场景：${uiState.sceneName}")
            // With no segments the transcript line is omitted. Otherwise at most 10 previews of up
            // to 80 characters each are joined by "；".
            if (uiState.segments.isNotEmpty()) {
                append(
                    "\n转写：" + uiState.segments.take(10).joinToString("；", transform = SegmentTextPreview)
                )
            }
            // A blank summary adds nothing. A 1000-character summary contributes only its first
            // 600.
            if (uiState.learningSummary.isNotBlank()) {
                append("\n学习概要：" + uiState.learningSummary.take(600))
            }
        }
        return text
    }
}
