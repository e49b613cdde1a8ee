/*
 * Returns a handler that flips showKey each time it is called.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private fun customEngineToggleKeyVisibility(
    showKey: MutableState<Boolean>
): () -> Unit = {
    showKey.value = !showKey.value
}
