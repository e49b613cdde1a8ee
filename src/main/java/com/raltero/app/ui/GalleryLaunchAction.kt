/*
 * Click handler that launches the gallery picker on each tap, building a new request from
 * GalleryRequests.create() every time.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import picker.GalleryRequests

internal class GalleryLaunchAction(
    private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : () -> Unit {
    override fun invoke() {
        galleryLauncher.launch(GalleryRequests.create())
    }
}
