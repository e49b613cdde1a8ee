/*
 * Entry point of the quick-add dialog. It creates the remembered text and scope states, starting
 * with the given text and GLOBAL, and passes them to the dialog content.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.raltero.app.hotword.HotwordRepository.HotwordScope

@Composable
fun HotwordQuickAddDialog(
    initialText: String,
    onDismiss: () -> Unit,
) {
    // initialText is read only on first composition, so changing it later does not reset the field
    // while the dialog stays open.
    val textDelegate = remember { mutableStateOf(initialText) }
    val scopeDelegate = remember { mutableStateOf(HotwordScope.GLOBAL) }
    HotwordQuickAddDialogContent(onDismiss, textDelegate, scopeDelegate)
}
