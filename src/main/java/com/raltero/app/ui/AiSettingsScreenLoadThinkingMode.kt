/*
 * Loads the vision thinking mode into UI state for super admins only, toggling a loading flag
 * around the fetch.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.AiProviderManager

internal suspend fun AiSettingsScreenLoadThinkingMode(
    isSuperAdmin: Boolean,
    thinkingLoading: MutableState<Boolean>,
    thinkingMode: MutableState<String>
) {
    if (isSuperAdmin) {
        thinkingLoading.value = true
        thinkingMode.value = AiProviderManager.loadVisionThinkingMode()
        thinkingLoading.value = false
    }
}
