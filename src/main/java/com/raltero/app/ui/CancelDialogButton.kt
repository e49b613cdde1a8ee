package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class CancelDialogButton(
    private val viewModel: PsychHelpViewModel,
    private val onDeclined: () -> Unit,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Cancel runs the disclaimer decline action, so it also sets disclaimer acceptance to
        // false, then leaves the screen.
        TextButton(onClick = { DisclaimerDeclineAction(viewModel)(); onDeclined() }, content = PsychHelpComposable14)
    }
}
