/*
 * Holds a dismiss callback, create callback and view model so CreateTaskDialog can be drawn
 * through a bare invoke call.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.TaskViewModel

class CreateTaskDialogWrapper(val onDismiss: () -> Unit, val onCreate: CreateCallback, val viewModel: TaskViewModel) {
    @Composable
    operator fun invoke() {
        CreateTaskDialog(
            onDismiss,
            onCreate,
            viewModel
        )
    }
}
