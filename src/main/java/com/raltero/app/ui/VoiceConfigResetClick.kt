/*
 * Reset handler: it empties both input fields, then saves a default-constructed config, so the
 * fields and the saved config are both reset.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.VoiceProviderConfig

internal class VoiceConfigResetClick(
    private val onSave: (VoiceProviderConfig) -> Unit,
    private val appId: MutableState<String>,
    private val appKey: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        appId.value = ""
        appKey.value = ""
        onSave(VoiceProviderConfig())
    }
}
