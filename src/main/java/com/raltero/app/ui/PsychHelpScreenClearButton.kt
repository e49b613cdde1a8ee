package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Text button that clears pendingDeleteId through PsychHelpScreenClearInput when tapped.
 */
internal class PsychHelpScreenClearButton(private val viewModel: PsychHelpViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = PsychHelpScreenClearInput(viewModel), content = { PsychHelpLambda18(this) })
    }
}
