/*
 * Callback that writes each new text value straight into the shared pathPrefix state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/** pathPrefix OutlinedTextField 的 onValueChange：更新前缀值 */
private class SetPathPrefix(private val pathPrefix: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        pathPrefix.value = it
    }
}
