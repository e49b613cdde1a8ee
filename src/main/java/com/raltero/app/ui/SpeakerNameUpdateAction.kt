/*
 * Writes each new text value into editingMessageContent in the view model's state, replacing the
 * previous draft; no speaker field changes.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.ReportViewModel
import kotlinx.coroutines.flow.update

internal class SpeakerNameUpdateAction(
    private val viewModel: ReportViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.mutableUiState.update { s -> s.copy(editingMessageContent = it) }
    }
}
