package com.raltero.app.ui

import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenMultiGallery(
    private val multiGalleryLauncher: ManagedActivityResultLauncher<String, *>,
) : () -> Unit {
    override fun invoke() {
        multiGalleryLauncher.launch("image/*")
    }
}
