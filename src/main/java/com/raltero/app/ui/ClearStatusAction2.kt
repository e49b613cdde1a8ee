/*
 * Hands UI code a plain no-argument callback that clears the view model's status when invoked.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel

internal class ClearStatusAction2(
    private val viewModel: AudioImportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearStatus()
    }
}
