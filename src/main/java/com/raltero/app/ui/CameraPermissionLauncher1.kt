package com.raltero.app.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

private class CameraPermissionLauncher1(
    private val context: android.content.Context,
    private val cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<android.net.Uri, Boolean>,
    private val locationPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val checkInTodoId: MutableState<String?>,
    private val tempPhotoUri: MutableState<android.net.Uri?>,
) : Function1<Boolean, Unit> {
    /**
     * This proceeds only if permission was granted and a check-in is still pending. A denial
     * leaves checkInTodoId set.
     */
    override fun invoke(granted: Boolean) {
        if (granted && checkInTodoId.value != null) {
            // 相机权限授予后检查地理位置权限
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Location is still required before capture, even after the camera grant.
                launchCamera(context, cameraLauncher, { tempPhotoUri.value = it })
            } else {
                // The location result opens the camera if either fine or coarse access is granted.
                locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }
}
