/*
 * Calls the view model's speakAnswer on every composition of this composable, and draws nothing.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.PhotoHelpViewModel

@Composable
private fun ColumnScope.PhotoHelpSpeakAction(viewModel: PhotoHelpViewModel) {
    viewModel.speakAnswer()
}
