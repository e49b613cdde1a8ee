/*
 * Renders the dialog's dismiss button. It reads the same isLoading state that the confirm button
 * sets, so the button stays disabled until a request fails or throws.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * AddMemberByPhoneDialog 的取消按钮，loading 时禁用。
 */
internal class AddMemberByPhoneDialogActions(
    private val onDismiss: () -> Unit,
    private val isLoading: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = onDismiss,
            enabled = !isLoading.value
        ) {
            Text("取消")
        }
    }
}
