package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.UUID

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
