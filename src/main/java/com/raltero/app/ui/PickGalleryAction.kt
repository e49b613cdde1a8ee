/*
 * Starts the gallery picker with the request from PickRequests.create(); the picked Uri, or null
 * if nothing is chosen, arrives in the launcher's result callback.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import picker.PickRequests

internal class PickGalleryAction(private val galleryLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) : () -> Unit {
    override fun invoke() {
        galleryLauncher.launch(PickRequests.create())
    }
}
