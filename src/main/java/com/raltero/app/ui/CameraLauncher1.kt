package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.TodoViewModel
import java.io.File
import java.io.FileOutputStream

private class CameraLauncher1(
    private val viewModel: TodoViewModel,
    private val context: android.content.Context,
    private val tempPhotoUri: MutableState<android.net.Uri?>,
    private val checkInTodoId: MutableState<String?>,
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // A cancelled capture (success false) or a missing URI or id skips straight to the reset
        // below.
        if (success && tempPhotoUri.value != null && checkInTodoId.value != null) {
            val uri = tempPhotoUri.value!!
            // 将拍摄的照片保存到应用私有存储，获取持久化路径
            val savedPath = try {
                val dir = File(context.getExternalFilesDir(null), "checkin_photos")
                if (!dir.exists()) dir.mkdirs()
                // The name comes from the current time in milliseconds, as in
                // checkin_<millis>.jpg, so repeated check-ins get separate files.
                val outFile = File(dir, "checkin_${System.currentTimeMillis()}.jpg")
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    FileOutputStream(outFile).use { outputStream ->
                        inputStream.copyTo(outputStream, bufferSize = 8192)
                    }
                }
                outFile.absolutePath
            } catch (e: Exception) {
                // Any failure while copying yields null, and checkIn is then skipped.
                null
            }
            if (savedPath != null) {
                viewModel.checkIn(checkInTodoId.value!!, savedPath)
            }
        }
        // The reset runs on every path, including failures and cancellations.
        checkInTodoId.value = null
        tempPhotoUri.value = null
    }
}
