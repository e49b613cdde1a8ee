/*
 * Forwards a no-argument UI callback to the view model's startPractice method.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeTabBody31(
    private val viewModel: PracticeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.startPractice()
    }
}
