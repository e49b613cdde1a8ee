package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.raltero.app.engine.PhotoQuestionResult
import kotlin.jvm.functions.Function3

/** 显示识别出的原文。 */
internal class PhotoQuestionResultContent5(
    private val result: PhotoQuestionResult,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(ColumnScope: ColumnScope, composer: Composer?, it: Int) {
        // Shows recognizedText verbatim, with no trimming or reformatting, in the theme's
        // bodyMedium style.
        Text(
            text = result.recognizedText,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
