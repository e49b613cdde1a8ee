package com.raltero.app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Returns a click handler. Each run names a new cache file by millisecond timestamp, and the
 * FileProvider authority must be the package name plus ".fileprovider".
 */
fun CheckInTakePhotoAction(
    checkInContext: Context,
    cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Uri, Boolean>,
    cameraPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Boolean>,
    checkInPhotoUri: MutableState<Uri?>,
    showMoreMenu: MutableState<Boolean>,
) = {
    val file = File(
        checkInContext.cacheDir,
        "checkin_temp_${System.currentTimeMillis()}.jpg",
    )
    val uri = FileProvider.getUriForFile(
        checkInContext,
        checkInContext.packageName + ".fileprovider",
        file,
    )
    checkInPhotoUri.value = uri
    if (ContextCompat.checkSelfPermission(checkInContext, Manifest.permission.CAMERA)
        == PackageManager.PERMISSION_GRANTED
    ) {
        cameraLauncher.launch(uri)
    } else {
        // Without camera permission, only the permission request launches, but checkInPhotoUri is
        // already set in either case.
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
    showMoreMenu.value = false
}
