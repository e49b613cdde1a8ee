/*
 * When invoked, starts the gallery picker by passing the request from
 * PickerRequests.galleryRequest() to the launcher.
 */
package com.raltero.app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import picker.PickerRequests

private class PickFromGallery(
    private val galleryLauncher: ManagedActivityResultLauncher<Any?, Any?>,
) : Function0<Unit> {
    override operator fun invoke() {
        galleryLauncher.launch(PickerRequests.galleryRequest())
    }
}
