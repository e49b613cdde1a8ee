package com.raltero.app.ui

import com.raltero.app.viewmodel.KnowledgeScanViewModel
import com.raltero.app.viewmodel.ScanItem
import kotlinx.coroutines.flow.update

/**
 * filteredItems is captured when the lambda is created, so it reflects the filter at that
 * composition.
 */
internal class SelectAllClickLambda(
    private val viewModel: KnowledgeScanViewModel,
    private val filteredItems: List<ScanItem>,
) : Function0<Unit> {
    override fun invoke() {
        // all returns true for an empty list, so an empty filter gives true here.
        val allSelected: Boolean = filteredItems.all { it.selected }
        // When all are selected the tap clears them (the label reads 取消全选), otherwise it selects
        // all. The new flag is applied only to the items in state.items that are in the filtered list.
        viewModel.mutableState.update { state ->
            state.copy(items = state.items.map { if (it in filteredItems) it.copy(selected = !allSelected) else it })
        }
    }
}
