/*
 * Forwards a no-argument UI callback to the view model's resetPractice method.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeTabBody29(
    private val viewModel: PracticeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetPractice()
    }
}
