/*
 * Clears the speaker state on the view model when invoked, with no other effect.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreenLambda17(
    private val viewModel: SessionViewModel,
): () -> Unit {
    override fun invoke() {
        viewModel.clearSpeakerState()
    }
}
