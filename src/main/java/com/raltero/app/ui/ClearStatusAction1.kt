/*
 * Wraps the view model's clearStatus call as a no-argument callback that UI code can hold and
 * invoke.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel

internal class ClearStatusAction1(
    private val viewModel: AudioImportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearStatus()
    }
}
