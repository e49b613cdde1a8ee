/*
 * Wraps the view model's summarizePreferences call as a no-argument function object.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PortraitViewModel

private class PortraitSummaryLambda(private val viewModel: PortraitViewModel) : () -> Unit {
    override fun invoke() = viewModel.summarizePreferences()
}
