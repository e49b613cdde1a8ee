package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.IdleState

/** 重置扫描 */
private class ResetScanAction(
    private val viewModel: DocumentScanViewModel,
    private val multiPageMode: MutableState<Boolean>,
    private val imageBitmap: MutableState<android.graphics.Bitmap?>,
    private val context: Context,
    private val cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
    private val cameraPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>,
    private val imageUri: MutableState<Uri?>
) : () -> Unit {
    override fun invoke() {
        // Stop speech first so the discarded text is not still read aloud.
        viewModel.stopReading()
        // In multi-page mode, reset goes straight to the camera for the next page. Otherwise it
        // only returns to idle with no image.
        if (multiPageMode.readBooleanState2()) {
            viewModel.mutableUiState.value = IdleState
            imageBitmap.value = null
            launchCameraCapture(context, cameraLauncher, cameraPermissionLauncher, imageUri)
        } else {
            imageBitmap.value = null
            viewModel.mutableUiState.value = IdleState
        }
    }
}
