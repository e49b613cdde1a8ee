/*
 * Shows the text recognized from the photo, result.recognizedText, as one Text in the theme's
 * bodyMedium style, with no padding or color set here.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.raltero.app.engine.PhotoQuestionResult

/** 显示识别出的原文。 */
internal class PhotoQuestionResultContent5(
    private val result: PhotoQuestionResult,
) {
    @Composable
    fun invoke(ColumnScope: ColumnScope) {
        Text(
            text = result.recognizedText,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
