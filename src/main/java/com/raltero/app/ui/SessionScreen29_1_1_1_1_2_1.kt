/*
 * Back handler that first clears the view model's speaker state, then invokes the caller's onBack.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_1_1_2_1(
    val viewModel: SessionViewModel,
    val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSpeakerState()
        onBack()
    }
}
