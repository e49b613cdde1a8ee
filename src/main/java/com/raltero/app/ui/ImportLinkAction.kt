/*
 * Click handler that starts an import from a link, passing the linkInput held in the observed UI
 * state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.viewmodel.AudioImportUiState
import com.raltero.app.viewmodel.AudioImportViewModel
import com.raltero.app.viewmodel.importFromLink

internal class ImportLinkAction(
    private val viewModel: AudioImportViewModel,
    private val state: State<AudioImportUiState>
) : Function0<Unit> {
    override fun invoke() {
        // state.value is read when the click happens, so the text entered most recently is used.
        viewModel.importFromLink(state.value.linkInput)
    }
}
