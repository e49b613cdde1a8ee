/*
 * No-argument callback that calls startPractice on the view model when invoked.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeTabBody7Lambda1(
    private val viewModel: PracticeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.startPractice()
    }
}
