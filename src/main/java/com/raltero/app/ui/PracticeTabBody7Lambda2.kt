/*
 * Composable slot content showing a text button whose click calls viewModel.startPractice, with
 * its label drawn from the shared PracticeScreenLambdas.buttonContent.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class PracticeTabBody7Lambda2(
    private val viewModel: com.raltero.app.viewmodel.PracticeViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = { viewModel.startPractice() },
            content = PracticeScreenLambdas.buttonContent,
        )
    }
}
