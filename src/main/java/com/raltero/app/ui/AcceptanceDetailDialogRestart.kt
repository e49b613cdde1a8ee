/*
 * Holds the task and dismiss callback so that invoking it composes AcceptanceDetailDialog again
 * with those same two arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.DispatchTask

// Re-runs AcceptanceDetailDialog with the same arguments.
internal class AcceptanceDetailDialogRestart(
    private val task: DispatchTask,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        AcceptanceDetailDialog(this.task, this.onDismiss)
    }
}
