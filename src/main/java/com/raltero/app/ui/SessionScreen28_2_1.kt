/*
 * Click handler for the confirm button that resets the view model's UI state.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen28_2_1(
    val viewModel: SessionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.resetUiState()
    }
}
