/*
 * Callback that, when invoked, clears the view model's UI state by calling resetUiState.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen28_1(
    val viewModel: SessionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.resetUiState()
    }
}
