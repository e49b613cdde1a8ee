/*
 * Reads the current key, URL and model text states, trims each, and passes them as one
 * TextProviderConfig to the onSave callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.TextProviderConfig

private class SaveConfigAction(
    private val onSave: (TextProviderConfig) -> Unit,
    private val apiKey: MutableState<String>,
    private val baseUrl: MutableState<String>,
    private val chatModel: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A blank model such as "  " trims to empty and becomes "xirang"; a blank key or URL stays
        // empty.
        onSave(
            TextProviderConfig(
                apiKey = apiKey.value.trim(),
                baseUrl = baseUrl.value.trim(),
                chatModel = chatModel.value.trim().ifEmpty { "xirang" },
            )
        )
    }
}
