/*
 * Builds a reset callback that hides the mode dialog and nulls both the pending URI and the loaded
 * bitmap.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState

private fun ResetScanStateAction15(
    showModeSelectDialog: MutableState<Boolean>,
    pendingRecognizeUri: MutableState<String?>,
    imageBitmap: MutableState<Bitmap?>,
): () -> Unit = {
    showModeSelectDialog.value = false
    pendingRecognizeUri.value = null
    imageBitmap.value = null
}
