/*
 * Exposes the view model's markSessionEnded call as a plain callback that takes no arguments.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class MarkSessionEndedAction(
    private val viewModel: SessionViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.markSessionEnded()
    }
}
