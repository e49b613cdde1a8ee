/*
 * Handles delete confirmation. In the given scope it reads the pending deleteConfirmId, clears it,
 * and starts confirmDelete with that id.
 */
package com.raltero.app.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ConfirmDeleteAction(private val scope: CoroutineScope, private val viewModel: PlanManagementViewModel) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val id = viewModel.plansState.value.deleteConfirmId
            if (id != null) {
                // The id is cleared before the delete starts, so a repeated call finds null and
                // does nothing.
                viewModel.plansState.value = viewModel.plansState.value.copy(deleteConfirmId = null)
                // Runs in viewModelScope, so the delete is tied to the view model's lifetime
                // rather than to scope.
                viewModel.viewModelScope.launch { viewModel.confirmDelete(id) }
            }
        }
    }
}
