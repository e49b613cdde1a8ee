package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.CertificationStandard

// Recomposes the whole dialog with the same callbacks.
internal class ShowAddStandardDialogContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: (CertificationStandard) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Passes both callbacks through unchanged and holds no dialog state of its own.
        AddStandardDialog(onDismiss, onConfirm)
    }
}
