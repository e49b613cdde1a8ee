/*
 * Reads the current key, URL and model text states, trims each, and passes them as one
 * TextProviderConfig to the onTest callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.TextProviderConfig

private class TestConfigAction(
    private val onTest: (TextProviderConfig) -> Unit,
    private val apiKey: MutableState<String>,
    private val baseUrl: MutableState<String>,
    private val chatModel: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The config is built the same way as for saving, so a blank model such as "  " also
        // becomes "xirang".
        onTest(
            TextProviderConfig(
                apiKey = apiKey.value.trim(),
                baseUrl = baseUrl.value.trim(),
                chatModel = chatModel.value.trim().ifEmpty { "xirang" },
            )
        )
    }
}
