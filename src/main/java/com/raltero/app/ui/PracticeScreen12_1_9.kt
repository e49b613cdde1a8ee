/*
 * Passes the string from onCreateScenario unchanged to viewModel.createScenario.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen12_1_9(
    private val viewModel: PracticeViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.createScenario(it)
    }
}
