/*
 * Adapts viewModel.controlSession to the no-argument onSessionControl callback of the practicing
 * view.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen12_1_3(
    private val viewModel: PracticeViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.controlSession()
    }
}
