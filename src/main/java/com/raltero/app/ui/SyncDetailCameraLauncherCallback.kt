package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.data.SyncSubject
import com.raltero.app.util.DocumentTextUtil
import com.raltero.app.viewmodel.SyncDetailViewModel
import java.io.File

class SyncDetailCameraLauncherCallback(
    private val imageUri: MutableState<Uri?>,
    private val tempPhotoFile: MutableState<File?>,
    private val context: Context,
    private val isAnalyzing: MutableState<Boolean>,
    private val viewModel: SyncDetailViewModel,
    private val subject: SyncSubject
) {
    operator fun invoke(success: Boolean) {
        // Runs only when capture succeeded and a target Uri is set; otherwise the temp file is
        // left untouched.
        if (success && imageUri.value != null) {
            tempPhotoFile.value?.let { photoFile ->
                DocumentTextUtil.saveImageToGallery(context, photoFile, "拍照讲题_${System.currentTimeMillis()}")
            }
            val uri = imageUri.value!!
            analyzeImage(context, isAnalyzing, viewModel, subject, uri)
            // Deleted after analysis is started and the gallery copy is saved; clearing the state
            // stops a later call from reusing the file.
            tempPhotoFile.value?.delete()
            tempPhotoFile.value = null
        }
    }
}
