/*
 * Saves a voice provider config, then clears any earlier voice test result, since that result was
 * obtained for the previous settings.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.VoiceProviderConfig
import com.raltero.app.engine.AiProviderManager

internal suspend fun AiSettingsScreenSaveVoiceConfig(
    newConfig: VoiceProviderConfig,
    testVoiceResult: MutableState<Pair<Boolean, String>?>
) {
    AiProviderManager.saveVoiceConfig(newConfig)
    testVoiceResult.value = null
}
