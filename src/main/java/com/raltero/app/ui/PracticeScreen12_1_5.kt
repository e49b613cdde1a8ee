/*
 * Forwards the string given to onAttach to viewModel.attach, unchanged.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen12_1_5(
    private val viewModel: PracticeViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.attach(it)
    }
}
