/*
 * Loads an image the user picked from the gallery. The content URI is decoded to a bitmap in the
 * caller's coroutine context. Then applyGalleryImage updates either the page list or the
 * single-page state on the main thread.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadGalleryImage(
    context: Context,
    stableUri: Uri,
    scannedPages: SnapshotStateList<Bitmap>,
    multiPageMode: MutableState<Boolean>,
    imageBitmap: MutableState<Bitmap?>,
    isImageCorrected: MutableState<Boolean>,
    pendingRecognizeUri: MutableState<String?>,
    showModeSelectDialog: MutableState<Boolean>,
) {
    // Decoding may give null. The null is still passed on, where it clears the held image instead
    // of adding a page.
    val bmp = DocumentScanUtils.decodeContentUri(context, stableUri)
    // All state writes happen after the switch to Dispatchers.Main, so the snapshot list and flags
    // change on the UI thread.
    withContext(Dispatchers.Main) {
        applyGalleryImage(bmp, scannedPages, stableUri, multiPageMode, imageBitmap, isImageCorrected, pendingRecognizeUri, showModeSelectDialog)
    }
}
