/*
 * Launches the fine-location permission request only while the state flag says it is needed;
 * otherwise the call does nothing, and the result goes to the launcher's callback.
 */
package com.raltero.app.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State

fun requestLocationPermission(
    locationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    needsLocationPermission: State<Boolean>,
) {
    if (needsLocationPermission.value) {
        locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
}
