/*
 * Applies a decoded gallery image to the scan screen state and is meant to run on the main thread.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal fun applyGalleryImage(
    bmp: Bitmap?,
    scannedPages: SnapshotStateList<Bitmap>,
    stableUri: Uri,
    multiPageMode: MutableState<Boolean>,
    imageBitmap: MutableState<Bitmap?>,
    isImageCorrected: MutableState<Boolean>,
    pendingRecognizeUri: MutableState<String?>,
    showModeSelectDialog: MutableState<Boolean>,
) {
    // In multi-page mode, a decoded image is appended to scannedPages and the single-page slot is
    // emptied. A null decode falls to the else branch even in multi-page mode.
    if (multiPageMode.value && bmp != null) {
        scannedPages.add(bmp)
        imageBitmap.value = null
        isImageCorrected.value = false
    } else {
        imageBitmap.value = bmp
        // The new image is uncorrected, so a later enhanceToScan will run correctDocument on it.
        isImageCorrected.value = false
        // Only a decoded image queues its URI string for recognition and opens the mode dialog.
        if (bmp != null) {
            pendingRecognizeUri.value = stableUri.toString()
            showModeSelectDialog.value = true
        }
    }
}
