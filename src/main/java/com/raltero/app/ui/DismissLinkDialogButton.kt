/*
 * Draws the cancel button of the link-import dialog and hands its click to
 * DismissLinkDialogOnClick.
 */
package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class DismissLinkDialogButton(
    private val isImporting: MutableState<Boolean>,
    private val showLinkImportDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // 取消按钮
        Button(
            onClick = remember { DismissLinkDialogOnClick(isImporting, showLinkImportDialog) }
        ) {
            Text("取消")
        }
    }
}
