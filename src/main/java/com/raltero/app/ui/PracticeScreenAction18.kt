/*
 * No-argument callback that calls endAndReview on the held view model when invoked.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreenAction18(
    private val viewModel: PracticeViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.endAndReview()
    }
}
