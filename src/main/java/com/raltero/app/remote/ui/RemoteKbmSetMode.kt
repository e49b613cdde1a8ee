/*
 * Returns a handler storing the given mode in currentMode.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState

fun RemoteKbmSetMode(mode: Mode, currentMode: MutableState<Mode>): () -> Unit = {
    currentMode.value = mode
}
