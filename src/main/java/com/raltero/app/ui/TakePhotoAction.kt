/*
 * Wraps camera capture as a plain click handler. Each call delegates to launchCameraCapture with
 * the context, both launchers and the shared imageUri state.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

internal class TakePhotoAction(private val context: Context, private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>, private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>, private val imageUri: MutableState<Uri?>) : () -> Unit {
    override fun invoke() {
        launchCameraCapture(context, cameraLauncher, cameraPermissionLauncher, imageUri)
    }
}
