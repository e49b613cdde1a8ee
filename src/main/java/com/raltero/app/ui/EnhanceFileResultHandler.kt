/*
 * Starts enhanced-audio preparation for a picked file and ignores a null result.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel

class EnhanceFileResultHandler(
    private val viewModel: AudioImportViewModel,
    private val uiState: State<AudioImportUiState>
) : (Uri?) -> Unit {
    override fun invoke(value: Uri?) {
        if (value == null) {
            return
        }
        // Both flags are read from the UI state when the callback runs, so they match the toggles
        // at that moment.
        viewModel.prepareEnhancedAudioFromFile(
            value,
            uiState.value.enhanceEnabled,
            uiState.value.trimEnabled
        )
    }
}
