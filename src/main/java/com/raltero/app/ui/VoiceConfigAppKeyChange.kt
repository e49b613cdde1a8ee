/*
 * Stores each edited key in the shared app-key state exactly as typed; trimming happens only when
 * the config is built.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class VoiceConfigAppKeyChange(
    private val appKey: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(key: String) {
        appKey.value = key
    }
}
