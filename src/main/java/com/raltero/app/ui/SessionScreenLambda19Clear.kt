/*
 * Click action that clears the view model's speaker state and does nothing else.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreenLambda19Clear(
    private val viewModel: SessionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSpeakerState()
    }
}
