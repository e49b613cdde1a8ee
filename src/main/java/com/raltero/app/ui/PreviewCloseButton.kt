/*
 * A close text button that dismisses the figure preview by setting previewFigure to null.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun PreviewCloseButton(previewFigure: MutableState<String?>) {
    TextButton(
        onClick = {
            previewFigure.value = null
        },
    ) {
        Text("关闭")
    }
}
