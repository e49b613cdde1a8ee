/*
 * Handles the camera permission result by launching the capture launcher with the URI already in
 * imageUri; a denied permission or a null URI does nothing.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class CameraPermissionCallback(
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val imageUri: MutableState<Uri?>
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted && imageUri.value != null) {
            val currentImageUri = imageUri.value!!
            cameraLauncher.launch(currentImageUri)
        }
    }
}
