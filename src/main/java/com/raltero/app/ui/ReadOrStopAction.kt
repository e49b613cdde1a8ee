/*
 * Read-aloud toggle: it checks isReading at click time, stops the view model's reading if true,
 * and otherwise starts reading the success state's plain text.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.DocumentScanUiState
import com.raltero.app.viewmodel.DocumentScanUiState.QuickUploadSuccess

internal class ReadOrStopAction(
    private val viewModel: DocumentScanViewModel,
    private val state: DocumentScanUiState,
    private val isReading: State<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        if (isReading.value) {
            viewModel.stopReading()
        } else {
            // The cast runs only on the start branch, so a non-success state fails only when
            // starting.
            val s = state as QuickUploadSuccess
            viewModel.startReading(s.plainText)
        }
    }
}
