/*
 * Toggles real-time translation. It flips translateEnabled and copies the new value into
 * RealtimeTranslationService.enabled, so the UI flag and the service flag stay in step.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.innovation.EmptyHolder
import com.raltero.app.engine.innovation.RealtimeTranslationService

internal class SessionScreen29_1_1_1_1_3_1_1(
    val translateEnabled: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        translateEnabled.value = !translateEnabled.value
        RealtimeTranslationService.enabled = translateEnabled.value
        // Switching translation off resets the translation state
        if (!RealtimeTranslationService.enabled) {
            // This write happens only when translation is switched off; switching it on leaves
            // translationState untouched.
            RealtimeTranslationService.translationState.value = EmptyHolder.INSTANCE
        }
    }
}
