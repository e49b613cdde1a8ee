/*
 * Wraps the view model's clearStatus call as a no-argument callback object.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel

internal class ClearStatusAction(
    private val viewModel: AudioImportViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearStatus()
    }
}
