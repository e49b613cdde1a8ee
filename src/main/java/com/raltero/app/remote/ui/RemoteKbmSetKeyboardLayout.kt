/*
 * Returns a handler storing the given layout in the shared state.
 */
package com.raltero.app.remote.ui

import androidx.compose.runtime.MutableState

fun RemoteKbmSetKeyboardLayout(
    layout: KeyboardLayout,
    keyboardLayout: MutableState<KeyboardLayout>
): () -> Unit = {
    keyboardLayout.value = layout
}
