package com.raltero.app.ui

import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenGallery(
    private val galleryLauncher: ManagedActivityResultLauncher<String, *>,
) : () -> Unit {
    override fun invoke() {
        galleryLauncher.launch("image/*")
    }
}
