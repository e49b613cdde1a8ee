/*
 * Writes each reported download progress value into the shared import UI state, retrying
 * compare-and-set until no concurrent update intervenes.
 */
package com.raltero.app.viewmodel

internal object DownloadProgressReporter : (Float) -> Unit {
    override fun invoke(progress: Float) {
        while (true) {
            val value = AudioImportViewModel.uiStateFlow.value
            if (AudioImportViewModel.uiStateFlow.compareAndSet(
                    value,
                    value.copy(
                        downloadProgress = progress))
                    ) break
        }
    }

}
