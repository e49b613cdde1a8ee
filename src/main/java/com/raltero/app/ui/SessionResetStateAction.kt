package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionResetStateAction(
    private val viewModel: SessionViewModel,
) : () -> Unit {

    /**
     * Exposes resetState as a no-argument function value.
     */
    override fun invoke() {
        viewModel.resetState()
    }
}
