/*
 * Stores the new API key and resets testResult to null, since that result no longer matches the
 * input.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private fun customEngineApiKeyChange(
    apiKey: MutableState<String>,
    testResult: MutableState<String?>
): (String) -> Unit = { newValue ->
    apiKey.value = newValue
    testResult.value = null
}
