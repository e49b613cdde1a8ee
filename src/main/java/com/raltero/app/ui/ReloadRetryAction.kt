/*
 * The retry callback; like ReloadAction, it only calls the view model's load.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.UsageBillViewModel

internal class ReloadRetryAction(private val viewModel: UsageBillViewModel) : () -> Unit {
    override fun invoke() { viewModel.load() }
}
