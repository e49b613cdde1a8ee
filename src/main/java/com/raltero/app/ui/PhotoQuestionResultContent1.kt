/*
 * Renders the error message held in a PhotoQuestionResult as a single Text with 16dp padding on
 * every side, colored with the Material theme's error color. It reads result.error each time
 * invoke runs and keeps no other state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.PhotoQuestionResult

/** 识别结果的错误提示卡片内容。 */
internal class PhotoQuestionResultContent1(
    private val result: PhotoQuestionResult,
) {
    @Composable
    fun invoke(ColumnScope: ColumnScope) {
        // 以错误色显示错误文案
        Text(
            text = result.error,
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.error,
        )
    }
}
