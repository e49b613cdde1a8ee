/*
 * Renders the report's action row between an 8dp top spacer and a 32dp bottom spacer. Button
 * states come from the shared UI state: editing, whether the report is desensitized (a null report
 * counts as not), and regenerating. Each callback either calls the view model directly, as for
 * edit toggling, saving, regenerating and export, or sets one of three MutableState flags owned by
 * the caller, which open the desensitize, feedback or regenerate-with-clarify UI.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.ReportUiState
import com.raltero.app.viewmodel.ReportViewModel

internal class ReportActionsItem(
    private val onBack: () -> Unit,
    private val uiState: State<ReportUiState>,
    private val viewModel: ReportViewModel,
    private val context: Context,
    private val showDesensitizeDialog: MutableState<Boolean>,
    private val showPortraitFeedback: MutableState<Boolean>,
    private val showRegenerateDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(8.dp))
        // Callbacks read uiState.value at click time, so each acts on the latest state;
        // desensitizing only opens the dialog, while undoing runs at once.
        ReportActionsEnhanced(
            isEditing = uiState.value.isEditing,
            isDesensitized = uiState.value.report?.isDesensitized == true,
            regenerating = uiState.value.regenerating,
            onToggleEdit = { if (uiState.value.isEditing) viewModel.cancelEdit() else viewModel.startContentEdit() },
            onSave = { viewModel.saveEdit() },
            onRegenerate = ReportRefreshAction(viewModel),
            onCopy = { copyReportToClipboard(context, uiState.value.report!!) },
            onExport = ReportExportAction(viewModel, context),
            onDesensitize = {
                val isDesensitized = uiState.value.report?.isDesensitized == true
                if (isDesensitized) viewModel.undoDesensitize() else showDesensitizeDialog.value = true
            },
            onFeedback = { showPortraitFeedback.value = true },
            onBack = onBack,
            onRegenerateWithClarify = { showRegenerateDialog.value = true }
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
