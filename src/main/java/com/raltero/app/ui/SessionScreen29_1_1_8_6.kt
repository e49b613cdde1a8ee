/*
 * A no-argument callback that asks the view model to save the recording.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.SessionViewModel

internal class SessionScreen29_1_1_8_6(private val viewModel: SessionViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.saveRecording()
    }
}
