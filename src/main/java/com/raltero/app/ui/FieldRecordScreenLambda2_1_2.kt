/*
 * Click handler that gates recording on microphone permission: without it, the handler asks for
 * RECORD_AUDIO through the launcher, and with it, the handler toggles recording.
 */
package com.raltero.app.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class FieldRecordScreenLambda2_1_2(
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onToggleRecording: () -> Unit,
    private val hasPermission: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // hasPermission is read when clicked, not when this object is built, so a later change to
        // that shared state applies on the next click.
        if (!hasPermission.value) {
                            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        } else {
                            onToggleRecording()
                        }
    }
}
