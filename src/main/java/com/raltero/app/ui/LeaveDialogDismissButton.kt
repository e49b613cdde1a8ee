package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * remember has no key here, so the handler keeps the first showLeaveConfirm it received, even if a
 * later call passes another.
 */
internal fun LeaveDialogDismissButton(
    showLeaveConfirm: MutableState<Boolean>,
): @Composable () -> Unit = {
    TextButton(
        // The click handler is created once and kept across recompositions.
        onClick = remember { CloseLeaveConfirmDismissAction(showLeaveConfirm) },
        content = lambda_4,
    )
}
