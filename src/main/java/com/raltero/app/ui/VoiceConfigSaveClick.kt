/*
 * Save handler: it builds a config from the current id and key field values and passes it to the
 * caller's save callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.VoiceProviderConfig

internal class VoiceConfigSaveClick(
    private val onSave: (VoiceProviderConfig) -> Unit,
    private val appId: MutableState<String>,
    private val appKey: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onSave(
            VoiceProviderConfig(
                appId = appId.value.trim(),
                appKey = appKey.value.trim(),
            ),
        )
    }
}
