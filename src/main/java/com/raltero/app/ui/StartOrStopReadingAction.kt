/*
 * Toggles read-aloud: it checks isReading at click time and either stops reading or starts reading
 * the Success state's plain text.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.DocumentScanUiState
import com.raltero.app.viewmodel.DocumentScanUiState.Success as RecognitionSuccess

internal class StartOrStopReadingAction(
    private val viewModel: DocumentScanViewModel,
    private val state: DocumentScanUiState,
    private val isReading: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (isReading.value) {
            viewModel.stopReading()
        } else {
            // The cast happens only when starting, so stopping works whatever the state is.
            viewModel.startReading((state as RecognitionSuccess).plainText)
        }
    }
}
