/*
 * Dismiss handler for the error dialog; it calls viewModel.clearVoiceError.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeScreen6_1(
    private val viewModel: PracticeViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.clearVoiceError()
    }
}
