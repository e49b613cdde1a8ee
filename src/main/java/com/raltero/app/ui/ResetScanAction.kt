/*
 * Resets the scan screen: it stops reading, clears the preview bitmap and puts the view model back
 * to Idle by writing its _uiState directly. In multi-page mode it also opens the camera again
 * through launchCameraCapture.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.DocumentScanUiState

/** 重置扫描 */
internal class ResetScanAction(
    private val viewModel: DocumentScanViewModel,
    private val multiPageMode: MutableState<Boolean>,
    private val imageBitmap: MutableState<Bitmap?>,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val imageUri: MutableState<Uri?>,
) : Function0<Unit> {
    override fun invoke() {
        // Runs in both modes, before anything is cleared.
        viewModel.stopReading()
        val multiPage = multiPageMode.value
        // Apart from the camera launch, the branches differ only in the order of the two resets.
        if (multiPage) {
            viewModel._uiState.value = DocumentScanUiState.Idle
            imageBitmap.value = null
            launchCameraCapture(
                context = context,
                cameraLauncher = cameraLauncher,
                cameraPermissionLauncher = cameraPermissionLauncher,
                imageUri = imageUri,
            )
        } else {
            imageBitmap.value = null
            viewModel._uiState.value = DocumentScanUiState.Idle
        }
    }
}
