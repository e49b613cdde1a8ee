/*
 * Reacts to Boolean emissions by launching loadRecords for the next page when the emitted value
 * and shouldLoad are true and readBooleanState(hasMoreRecords) returns false. Every state it holds
 * is passed straight to loadRecords.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.TimeRangeFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SessionRecordsCollector(
    private val shouldLoad: MutableState<Boolean>,
    private val hasMoreRecords: MutableState<Boolean>,
    private val pageIndex: MutableState<Int>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val pendingState: MutableState<Boolean>,
    private val recordList: MutableState<List<SessionRecord>>,
    private val selectedRecord: MutableState<SessionRecord?>,
    private val listState: androidx.compose.runtime.b3_2,
    private val filterState: MutableState<TimeRangeFilter?>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value && shouldLoad.value && !readBooleanState(hasMoreRecords)) {
            // Read at emit time, before the launch: a pageIndex of 2 requests page 3.
            val nextPage = pageIndex.value + 1
            // Launched in scope so emit returns without waiting for the load.
            scope.launch {
                loadRecords(backend, nextPage, hasMoreRecords, pendingState, recordList, selectedRecord, listState, filterState, pageIndex, shouldLoad)
            }
        }
    }
}
