package com.raltero.app.ui

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable

internal class PsychHelpScreen9(private val viewModel: PsychHelpViewModel, private val target: PsychProfile) {
    @Composable operator fun invoke() {
              // Clicking jumps straight to the report for the captured target.
              Button(
                  onClick = { viewModel.skipToReport(target) },
                  content = PsychHelpScreenComposables.buttonContent,
              )

    }
}
