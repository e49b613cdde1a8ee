/*
 * Draws the error dialog's confirm button. Its click calls viewModel.clearVoiceError, the same
 * call as dismissing, and its content comes from PracticeScreenLambda1.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen6_2(
    private val viewModel: PracticeViewModel
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = { viewModel.clearVoiceError() },
            content = PracticeScreenLambda1.content
        )
    }
}
