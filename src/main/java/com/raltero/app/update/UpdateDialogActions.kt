/*
 * Picks at most one text action for the update dialog, based on isForce, downloading and error.
 */
package com.raltero.app.update

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

// ================= 对话框 =================

internal class UpdateDialogActions(
    private val isForce: Boolean,
    private val onDismiss: () -> Unit,
    private val onConfirmUpdate: () -> Unit,
    private val downloading: State<Boolean>,
    private val error: State<String?>,
) {
    @Composable
    operator fun invoke() {
        // A non-forced, idle dialog offers dismissal, and a forced dialog with an error offers a
        // retry through onConfirmUpdate. Any other case shows nothing, for example a non-forced
        // download in progress.
        if (!isForce && !downloading.value) {
            TextButton(onClick = onDismiss) { Text("下次再说") }
        } else if (isForce && error.value != null) {
            TextButton(onClick = onConfirmUpdate) { Text("重试") }
        }
    }
}
