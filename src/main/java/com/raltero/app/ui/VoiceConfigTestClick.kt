/*
 * Test handler: it builds the same trimmed config as saving but hands it to the test callback
 * instead of the save one.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.VoiceProviderConfig

internal class VoiceConfigTestClick(
    private val onTest: (VoiceProviderConfig) -> Unit,
    private val appId: MutableState<String>,
    private val appKey: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onTest(
            VoiceProviderConfig(
                appId = appId.value.trim(),
                appKey = appKey.value.trim(),
            ),
        )
    }
}
