/*
 * Shows the view model's pending message as a snackbar when it is non-blank, then clears it.
 * showSnackbar suspends until the snackbar is dismissed, so the message is cleared only after it
 * has left the screen.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.PortraitUiState
import com.raltero.app.viewmodel.PortraitViewModel

internal suspend fun showPortraitMessage(
    snackbarHostState: SnackbarHostState,
    viewModel: PortraitViewModel,
    state: State<PortraitUiState>
) {
    val message = state.value.message
    if (!message.isNullOrBlank()) {
        snackbarHostState.showSnackbar(message)
        viewModel.clearMessage()
    }
}
