/*
 * Prepares a camera capture by naming a cache file, exposing it through the app's FileProvider,
 * recording its content URI in pendingImage and then launching the camera with that URI.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import java.io.File

@Suppress("LambdaModifierOrdering")
private class TakePhoto(
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val pendingImage: MutableState<String>,
) : Function0<Unit> {
    override operator fun invoke() {
        val file = File(context.cacheDir, "growth_cam_${System.currentTimeMillis()}.jpg")
        // This authority must match a FileProvider declared for the app, or getUriForFile throws.
        val authority = context.packageName + ".fileprovider"
        val uri = FileProvider.getUriForFile(context, authority, file)
        pendingImage.value = uri.toString()
        cameraLauncher.launch(uri)
    }
}
