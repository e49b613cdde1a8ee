/*
 * Builds the voice toggle handler, which checks state at click time: while listening it resets
 * voice input; otherwise it starts listening if audio permission is held, or else requests the
 * record-audio permission.
 */
package com.raltero.app.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.VisualAssistantViewModel

internal fun VisualAssistantScreen91(
    viewModel: VisualAssistantViewModel,
    recordPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    isVoiceListening: State<Boolean>,
    hasAudioPermission: androidx.compose.runtime.MutableState<Boolean>
) = {
    if (isVoiceListening.value) viewModel.resetVoiceInput()
    else if (hasAudioPermission.value) viewModel.startListening()
    else recordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
}
