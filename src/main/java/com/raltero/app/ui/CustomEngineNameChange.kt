package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Also clears testResult. For example, "My Engine, X" becomes "myenginex".
 */
private fun customEngineNameChange(
    name: MutableState<String>,
    testResult: MutableState<String?>
): (String) -> Unit = { newValue ->
    // Engine names are kept lowercase without spaces or commas
    name.value = newValue.lowercase().replace(" ", "").replace(",", "")
    testResult.value = null
}
