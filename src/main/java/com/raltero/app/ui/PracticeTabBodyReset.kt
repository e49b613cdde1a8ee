/*
 * A callback object that calls viewModel.resetPractice each time it is invoked.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

/**
 * PracticeTabBody 的 () -> Unit lambda，调用 viewModel.resetPractice()。
 */
class PracticeTabBodyReset(
    private val viewModel: PracticeViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.resetPractice()
    }
}
