/*
 * Returns a suspend effect body that checks both location permissions and launches one request
 * only when neither is held. Holding fine or coarse alone is enough to skip the request.
 */
package com.raltero.app.ui

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

// Asks for location access once, unless fine or coarse location is already granted.
internal fun LocationPermissionCheck(
    sessionContext: Context,
    locationPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
): suspend CoroutineScope.() -> Unit = {
    val fineGranted = ContextCompat.checkSelfPermission(
        sessionContext,
        "android.permission.ACCESS_FINE_LOCATION"
    ) == PackageManager.PERMISSION_GRANTED
    val coarseGranted = ContextCompat.checkSelfPermission(
        sessionContext,
        "android.permission.ACCESS_COARSE_LOCATION"
    ) == PackageManager.PERMISSION_GRANTED
    if (!fineGranted && !coarseGranted) {
        // Fine and coarse are asked for together, so the user can still allow only approximate
        // location. Each run of this body checks again before requesting.
        locationPermissionLauncher.launch(
            arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
        )
    }
}
