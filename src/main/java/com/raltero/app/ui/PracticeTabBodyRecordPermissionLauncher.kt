/*
 * Handles a permission result: granted starts mic recording, denied sets a permission error on the
 * view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.PracticeViewModel

internal class PracticeTabBodyRecordPermissionLauncher(
    private val viewModel: PracticeViewModel,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) viewModel.startMicRecording()
        else viewModel.setPermissionError()
    }
}
