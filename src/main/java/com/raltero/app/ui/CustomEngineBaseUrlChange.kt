/*
 * Stores the new base URL and resets testResult to null, since that result no longer matches the
 * input.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private fun customEngineBaseUrlChange(
    baseUrl: MutableState<String>,
    testResult: MutableState<String?>
): (String) -> Unit = { newValue ->
    baseUrl.value = newValue
    testResult.value = null
}
