/*
 * Writes the given answer length straight into the view model's answerLength state each time it
 * composes, and draws nothing.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.PhotoHelpViewModel

@Composable
private fun ColumnScope.PhotoHelpAnswerLengthChange(viewModel: PhotoHelpViewModel, length: String) {
    viewModel.answerLength.value = length
}
