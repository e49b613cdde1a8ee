/*
 * Returns a handler that hides settings by setting showSettings to false.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState

fun RemoteKbmCloseSettings(showSettings: MutableState<Boolean>): () -> Unit = {
    showSettings.value = false
}
