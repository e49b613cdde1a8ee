/*
 * Callback that, when invoked, launches the gallery launcher with a request from
 * GalleryRequest.create(), made anew on each call.
 */
package com.raltero.app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import gallery.GalleryRequest

private class PhotoDiagnosisScreenGalleryAction(
    private val galleryLauncher: ManagedActivityResultLauncher<Any?, Any?>,
) : () -> Unit {
    override fun invoke() {
        galleryLauncher.launch(GalleryRequest.create())
    }
}
