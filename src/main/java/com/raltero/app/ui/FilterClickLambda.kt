/*
 * Click handler that sets the view model's selectedFilter to key, keeping the current filter when
 * key is null.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.KnowledgeScanViewModel
import kotlinx.coroutines.flow.update

internal class FilterClickLambda(
    private val viewModel: KnowledgeScanViewModel,
    private val key: String?,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.uiStateFlow.update { it.copy(selectedFilter = key ?: it.selectedFilter) }
    }
}
