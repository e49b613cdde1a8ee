/*
 * Voice status panel bound to the listening and heard-text states. Reading their values here
 * recomposes the panel when either one changes. The toggle handler is built on each call from the
 * view model, the launcher and the permission state.
 */
package com.raltero.app.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.VisualAssistantViewModel

@Composable
internal fun VisualAssistantScreen9(
    isVoiceListening: State<Boolean>,
    heardText: State<String>,
    viewModel: VisualAssistantViewModel,
    recordPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    hasAudioPermission: androidx.compose.runtime.MutableState<Boolean>
) = VoiceStatusPanel(
    voiceStatus = isVoiceListening.value,
    recognizedText = heardText.value,
    onToggleVoice = VisualAssistantScreen91(viewModel, recordPermissionLauncher, isVoiceListening, hasAudioPermission)
)
