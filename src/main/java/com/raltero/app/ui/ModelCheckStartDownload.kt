/*
 * Callback object whose invocation calls startDownloadModel on the captured view model.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.AudioImportViewModel

private class ModelCheckStartDownload(
    private val viewModel: AudioImportViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.startDownloadModel()
    }
}
