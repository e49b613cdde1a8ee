/*
 * Renders a one-line caption for a preview image path.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.RecognitionSuccess
import com.raltero.app.viewmodel.ViewModelMarker

@Composable
private fun DocumentScanTitle(path: String, ocrState: State<ViewModelMarker>) {
    // Any state other than RecognitionSuccess makes the cast yield null, so only the recognized
    // scan's own path gets the corrected-document label.
    Text(
        text = if (path == (ocrState.value as? RecognitionSuccess)?.scannedImagePath) "校正后文档" else "图形",
    )
}
