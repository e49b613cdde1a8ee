/*
 * Forwards each title edit from the setup view to viewModel.updateTitle as given.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen12_1_7(
    private val viewModel: PracticeViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateTitle(it)
    }
}
