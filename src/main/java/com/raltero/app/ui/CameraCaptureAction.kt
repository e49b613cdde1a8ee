package com.raltero.app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.UUID

/**
 * 拍照 of the AI guide card (CameraGuideCardContent): with the camera permission, the photo goes to a
 * new file whose FileProvider URI the camera writes, as the photo row's camera tile does; without
 * it, the permission is asked for.
 */
internal class CameraCaptureAction(
    private val context: Context,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val tempPhotoFile: MutableState<File?>,
    private val imageUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }
        launchCamera(context, cameraLauncher, tempPhotoFile, imageUri)
    }
}

/** The camera writes the photo to a new file, which tempPhotoFile and imageUri point at for the result. */
internal fun launchCamera(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    tempPhotoFile: MutableState<File?>,
    imageUri: MutableState<Uri?>,
) {
    try {
        val photoFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_${UUID.randomUUID()}.jpg")
            .also { it.createNewFile() }
        tempPhotoFile.value = photoFile
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", photoFile)
        imageUri.value = uri
        cameraLauncher.launch(uri)
    } catch (_: Exception) {
        Toast.makeText(context, "相机初始化失败，请检查存储权限", Toast.LENGTH_SHORT).show()
    }
}
