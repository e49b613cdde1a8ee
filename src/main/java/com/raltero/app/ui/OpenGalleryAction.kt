/*
 * Click handler that opens the photo picker through galleryLauncher with the request from
 * galleryRequest(). Like the camera path, it first moves the current bitmap into scannedPages when
 * multi-page mode is on.
 */
package com.raltero.app.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import picker.galleryRequest

internal class OpenGalleryAction(
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val multiPageMode: MutableState<Boolean>,
    private val imageBitmap: MutableState<Bitmap?>,
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : Function0<Unit> {
    override operator fun invoke() {
        if (this.multiPageMode.value) {
            // Clearing imageBitmap after adding leaves the page only in scannedPages; a null
            // bitmap adds nothing.
            this.imageBitmap.value?.let { bitmap ->
                this.scannedPages.add(bitmap)
                this.imageBitmap.value = null
            }
        }
        this.galleryLauncher.launch(galleryRequest())
    }
}
