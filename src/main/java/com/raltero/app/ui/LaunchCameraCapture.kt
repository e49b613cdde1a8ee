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
 * 拍照 of the document scan (TakePhotoAction): with the camera permission the system camera writes
 * the page to a new cache file whose FileProvider URI is kept in [imageUri]; without it, the
 * permission is asked for, and the permission callback calls [launchDocumentCamera].
 */
internal fun launchCameraCapture(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    imageUri: MutableState<Uri?>,
) {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        launchDocumentCamera(context, cameraLauncher, imageUri)
    } else {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}

internal fun launchDocumentCamera(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    imageUri: MutableState<Uri?>,
) {
    val file = File(context.cacheDir, "doc_src_${System.currentTimeMillis()}.jpg")
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    imageUri.value = uri
    cameraLauncher.launch(uri)
}
