/*
 * Click handler for capturing another page. In multi-page mode it first moves the current image
 * into scannedPages, then starts the camera through launchCameraCapture with the
 * camera and permission launchers and the imageUri state.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class CaptureNextPageAction(
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val multiPageMode: MutableState<Boolean>,
    private val imageBitmap: MutableState<Bitmap?>,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val imageUri: MutableState<Uri?>,
) : Function0<Unit> {
    override operator fun invoke() {
        if (this.multiPageMode.value) {
            // The current bitmap is appended and imageBitmap cleared, so the next capture starts
            // from an empty slot; when no bitmap is set, nothing is added.
            this.imageBitmap.value?.let { bitmap ->
                this.scannedPages.add(bitmap)
                this.imageBitmap.value = null
            }
        }
        launchCameraCapture(
            context = this.context,
            cameraLauncher = this.cameraLauncher,
            cameraPermissionLauncher = this.cameraPermissionLauncher,
            imageUri = this.imageUri,
        )
    }
}
