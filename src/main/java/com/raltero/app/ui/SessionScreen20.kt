/*
 * Function object that forwards a no-argument call to the view model's clearPendingFlags.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen20(
    private val viewModel: SessionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearPendingFlags()
    }
}
