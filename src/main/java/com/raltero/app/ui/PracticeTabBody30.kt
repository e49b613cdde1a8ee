/*
 * Forwards each string it is invoked with, unchanged, to the view model's updateInput method.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeTabBody30(
    private val viewModel: PracticeViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateInput(it)
    }
}
