package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.StudentGrowthViewModel

// Camera result: reads the captured photo and hands it to the view model together with captureType/subjectCode/grade.
internal class GrowthCameraLauncherCallback(
    private val context: Context,
    private val viewModel: StudentGrowthViewModel,
    private val pendingImage: MutableState<String>,
    private val captureType: MutableState<String>,
    private val subjectCode: MutableState<String>,
    private val grade: MutableState<String>,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Nothing happens on a cancelled capture or when no target URI was recorded. pendingImage
        // must be set before the camera is launched.
        if (success && pendingImage.value.isNotEmpty()) {
            // pendingImage holds the URI string the photo was written to.
            val uri = Uri.parse(pendingImage.value)
            val b64 = uriToBase64(context, uri)
            // A blank result means the image could not be read, so no analysis is started and no
            // error is shown.
            if (b64.isNotBlank()) {
                viewModel.analyzeImage(b64, captureType.value, subjectCode.value, grade.value)
            }
        }
    }
}
