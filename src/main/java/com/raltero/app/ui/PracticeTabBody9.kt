/*
 * Forwards a no-argument UI callback to the view model's stopPractice method.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeTabBody9(
    private val viewModel: PracticeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.stopPractice()
    }
}
