/*
 * Click handler that either takes a photo or asks for the camera permission, depending on whether
 * that permission is currently granted to context.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import java.io.File
import kotlin.jvm.internal.Lambda

/** Checks camera permission before launching the temporary-file camera flow. */
internal class PhotoHelpScreenKtPhotoHelpScreen7Lambda2(
    private val context: Context,
    private val cameraPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    private val cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Uri, Boolean>,
    private val tempPhotoFile: MutableState<File?>,
    private val imageUri: MutableState<Uri?>
) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Granted: launchCamera receives the camera launcher along with the tempPhotoFile and
            // imageUri states it works with.
            launchCamera(context, cameraLauncher, tempPhotoFile, imageUri)
        } else {
            // Not granted: only the permission request starts here, and whatever follows the
            // user's answer belongs to the callback registered with cameraPermissionLauncher.
            cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }
}
