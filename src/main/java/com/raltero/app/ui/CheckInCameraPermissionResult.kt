/*
 * Returns the permission callback that, on a grant, starts photo capture into the Uri held in the
 * shared state.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

// Opens the camera once the camera permission is granted.
fun CheckInCameraPermissionResult(
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    checkInPhotoUri: MutableState<Uri?>
): (Boolean) -> Unit = { granted ->
    if (granted && checkInPhotoUri.value != null) {
        // A denial or an unset Uri leaves the camera closed.
        cameraLauncher.launch(checkInPhotoUri.value!!)
    }
}
