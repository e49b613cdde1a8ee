/*
 * Audio permission result callback: it stores the grant in the shared state and starts voice
 * listening at once, but only when granted.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.VisualAssistantViewModel

internal class RecordPermissionLauncher(
    private val viewModel: VisualAssistantViewModel,
    private val hasAudioPermission: androidx.compose.runtime.MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        hasAudioPermission.value = granted
        if (granted) viewModel.startListening()
    }
}
