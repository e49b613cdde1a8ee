package com.raltero.app.ui

import android.Manifest
import androidx.compose.runtime.MutableState

private class LocationPermissionLauncher1(
    private val context: android.content.Context,
    private val cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<android.net.Uri, Boolean>,
    private val checkInTodoId: MutableState<String?>,
    private val tempPhotoUri: MutableState<android.net.Uri?>,
) : Function1<Map<String, Boolean>, Unit> {
    override fun invoke(permissions: Map<String, Boolean>) {
        // Either grant is enough, so an approximate-only grant still leads to the camera.
        val hasLocationPermission = permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        // A denial does nothing and leaves checkInTodoId set.
        if (hasLocationPermission && checkInTodoId.value != null) {
            launchCamera(context, cameraLauncher, { tempPhotoUri.value = it })
        }
    }
}
