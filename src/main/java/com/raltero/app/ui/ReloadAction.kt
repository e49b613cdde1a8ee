/*
 * A no-argument callback that makes the given view model load again.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.UsageBillViewModel

internal class ReloadAction(private val viewModel: UsageBillViewModel) : () -> Unit {
    override fun invoke() { viewModel.load() }
}
