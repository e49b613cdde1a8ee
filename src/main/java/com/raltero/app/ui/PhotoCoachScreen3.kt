/*
 * Launches the camera permission request only when the shared flag is false. If it is already
 * true, calls do nothing and the user is not prompted again.
 */
package com.raltero.app.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

fun photoCoachScreen3(
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    hasCameraPermission: MutableState<Boolean>,
) {
    if (!hasCameraPermission.value) permissionLauncher.launch(Manifest.permission.CAMERA)
}
