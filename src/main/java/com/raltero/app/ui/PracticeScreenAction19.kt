/*
 * No-argument callback that calls resetPractice on the held view model when invoked.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction19(
    private val viewModel: PracticeViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.resetPractice()
    }
}
