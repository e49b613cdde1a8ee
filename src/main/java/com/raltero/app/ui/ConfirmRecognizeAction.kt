/*
 * Returns a click handler that closes the mode dialog, switches output to editable text and starts
 * recognition of the pending image.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.DocumentScanViewModel

internal fun ConfirmRecognizeAction(
    viewModel: DocumentScanViewModel,
    showModeSelectDialog: MutableState<Boolean>,
    outputMode: MutableState<ScanOutputMode>,
    pendingRecognizeUri: MutableState<String?>,
    imageBitmap: MutableState<Bitmap?>,
): () -> Unit = {
    showModeSelectDialog.value = false
    outputMode.value = ScanOutputMode.EDITABLE
    val uri = pendingRecognizeUri.value
    val bmp = imageBitmap.value
    if (uri != null && bmp != null) {
        // Recognition runs only when both a pending URI and a bitmap are set, and the pending URI
        // is cleared either way.
        viewModel.recognize(uri, bmp)
    }
    pendingRecognizeUri.value = null
}
