/*
 * Fills a lazy list with one row per scan item from the filtered list, which arrives as a function
 * of the list scope. Tapping a row flips that item's selected flag in the view model's mutable
 * state. The match is by id, so the change lands on the full item list rather than on the filtered
 * copy.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.KnowledgeScanUiState
import com.raltero.app.viewmodel.KnowledgeScanViewModel
import com.raltero.app.viewmodel.ScanItem
import kotlinx.coroutines.flow.update

internal class KnowledgeScanLazyListContent(
  private val filteredItems: List<ScanItem>,
  private val state: State<KnowledgeScanUiState>,
  private val vm: KnowledgeScanViewModel,
) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
                        val items = filteredItems
                        // Rows are keyed by item id so each row's state stays with its item when
                        // filtering changes. Ids must be unique, because duplicate keys make a
                        // lazy list throw.
                        scope.items(items.size, key = { items[it].id }) { index ->
                            val item = items[index]
                            // Rows are disabled while processing runs and enable again once
                            // isProcessing clears.
                            ScanItemRow(item, !state.value.isProcessing) {
                                // Toggle the selection of the tapped item
                                vm.mutableState.update { st ->
                                    st.copy(items = st.items.map { if (it.id == item.id) it.copy(selected = !it.selected) else it })
                                }
                            }
                        }
                        // Adds one empty trailing item after the rows.
                        scope.item { }
                    }
}
