/*
 * Fills a lazy list with one card per record. Tapping a card shows that record at once, then
 * fetches its full detail in a coroutine and swaps it in only if the record is still selected. The
 * loading flag is cleared whether the fetch succeeds, fails or cannot start.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DiagnosisHistoryScreen4_5(
    private val records: MutableState<List<Map<String, Any>>>,
    private val scope: CoroutineScope,
    private val detailLoading: MutableState<Boolean>,
    private val selectedRecord: MutableState<Map<String, Any>?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        val list = records.value
        // With a null key, Compose keys each item by its position in the list.
        it.items(
            items = list,
            key = null,
        ) { record ->
            DiagnosisRecordCard(record) {
                scope.launch {
                    // Show the list entry right away, then replace it with the full detail once loaded.
                    detailLoading.value = true
                    selectedRecord.value = record
                    val backend = BackendFactory.backend
                    // A missing or non-String id becomes empty, which takes the early return
                    // below.
                    val id = record["id"] as? String ?: ""
                    if (backend == null || id.isEmpty()) {
                        detailLoading.value = false
                        return@launch
                    }
                    backend.getDiagnosisDetail(id)
                        .onSuccess { detail ->
                            if (selectedRecord.value === record) {
                                selectedRecord.value = detail
                            }
                            detailLoading.value = false
                        }
                        .onFailure {
                            detailLoading.value = false
                        }
                }
            }
        }
    }
}
