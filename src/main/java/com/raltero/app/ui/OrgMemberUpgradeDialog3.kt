/*
 * Renders the dialog's cancel button, which calls onDismiss when clicked and is disabled while
 * isProcessing is true, so the dialog cannot be dismissed mid-request.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class OrgMemberUpgradeDialog3(
    private val onDismiss: () -> Unit,
    private val isProcessing: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = onDismiss,
            enabled = !isProcessing.value
        ) {
            Text("取消")
        }
    }
}
