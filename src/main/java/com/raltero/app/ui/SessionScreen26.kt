/*
 * Renders the end-session dialog's cancel button. It only hides the dialog by setting
 * showEndDialog to false and makes no call to the view model.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class SessionScreen26(
    private val showEndDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = { showEndDialog.value = false }) { Text("取消") }
    }
}
