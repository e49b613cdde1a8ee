/*
 * Renders a toggle button whose click flips the shared showKey flag, with KeyDialogBody drawn as
 * the button's content.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun KeyDialogContent(showKey: MutableState<Boolean>) {
    // remember keeps one lambda across recompositions, so the click handler is not rebuilt each
    // time.
    val onShowKeyChange = remember { { showKey.value = !showKey.value } }
    IconButton(onClick = onShowKeyChange) {
        KeyDialogBody(showKey)
    }
}
