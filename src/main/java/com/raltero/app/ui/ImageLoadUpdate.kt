/*
 * Publishes a decoded bitmap to screen state: it stores the bitmap, marks it uncorrected, keeps
 * its URI for recognition and opens the mode-select dialog.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * 应用加载的图像。
 */
internal fun applyLoadedImage(
    bmp: Bitmap?,
    uri: Uri,
    imageBitmap: MutableState<Bitmap?>,
    isImageCorrected: MutableState<Boolean>,
    pendingRecognizeUri: MutableState<String?>,
    showModeSelectDialog: MutableState<Boolean>
) {
    // A null bitmap leaves all four states untouched, so no dialog opens.
    if (bmp != null) {
        imageBitmap.value = bmp
        isImageCorrected.value = false
        pendingRecognizeUri.value = uri.toString()
        showModeSelectDialog.value = true
    }
}
