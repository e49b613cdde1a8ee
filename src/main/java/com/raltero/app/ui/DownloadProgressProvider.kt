/*
 * Reads the current download progress from the import state each time it is invoked.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState

class DownloadProgressProvider(val state: State<AudioImportUiState>) : () -> Float {
    override fun invoke(): Float = state.value.downloadProgress
}
