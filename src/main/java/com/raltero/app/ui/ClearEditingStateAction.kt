/*
 * Ends editing by atomically setting editingMessageId and editingMessageContent to empty strings
 * in the view model's state flow.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.ReportViewModel
import kotlinx.coroutines.flow.update

internal class ClearEditingStateAction(
    private val viewModel: ReportViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableUiState.update { s ->
            s.copy(editingMessageId = "", editingMessageContent = "")
        }
    }
}
