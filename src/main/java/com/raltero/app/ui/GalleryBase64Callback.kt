/*
 * Receives the Base64 text made from a gallery image, stores it in imageBase64, then starts
 * diagnosis with the subject and the current vision-model choice; its body matches the camera
 * path's callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class GalleryBase64Callback(
    private val viewModel: SyncDetailViewModel,
    private val subject: SyncSubject,
    private val imageBase64: MutableState<String>,
    private val useVisionModel: MutableState<Boolean?>
) : (String) -> Unit {
    override fun invoke(base64: String) {
        imageBase64.value = base64
        viewModel.startDiagnosis(subject, base64, useVisionModel.value)
    }
}
