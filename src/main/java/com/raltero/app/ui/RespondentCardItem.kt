/*
 * Lazy-list item that shows the respondent card for the current report, which must be non-null.
 * The card's view or edit mode comes from isEditingRespondent and its form from the editRespondent
 * buffer; toggle, per-field update, save and cancel each forward straight to the matching
 * view-model method.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.ReportUiState
import com.raltero.app.viewmodel.ReportViewModel

private class RespondentCardItem(
    private val uiState: State<ReportUiState>,
    private val viewModel: ReportViewModel
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        RespondentCard(
            respondentInfo = uiState.value.report!!.respondentInfo,
            isEditing = uiState.value.isEditingRespondent,
            editData = uiState.value.editRespondent,
            onToggleEdit = { viewModel.toggleRespondentEditing() },
            onUpdateField = { field, value -> viewModel.updateRespondentField(field, value) },
            onSave = { viewModel.saveRespondent() },
            onCancel = { viewModel.cancelRespondentEdit() }
        )
    }
}
