/*
 * No-argument callback that calls the type-level PracticeViewModel.startPractice, passing the held
 * view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction1(
    private val viewModel: PracticeViewModel,
) : () -> Unit {

    override fun invoke() {
        PracticeViewModel.startPractice(viewModel)
    }
}
