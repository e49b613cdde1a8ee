/*
 * No-argument callback that calls startPractice on the held
 * view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction1(
    private val viewModel: PracticeViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.startPractice()
    }
}
