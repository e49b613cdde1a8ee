/*
 * Watches the list's scroll position and feeds a load-more signal to a collector. That collector
 * receives the paging, loading, error, tab, organization and record state shared with the rest of
 * the screen.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

private class SessionRecordsAutoLoader(
    private val listState: LazyListState,
    private val hasMore: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val currentPage: MutableState<Int>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val error: MutableState<String?>,
    private val isSuperAdmin: MutableState<Boolean?>,
    private val selectedTab: MutableState<Int>,
    private val orgState: State<Any?>,
    private val allRecords: MutableState<List<SessionRecord>>,
) {
    suspend fun loadRecords() {
        // snapshotFlow re-evaluates the condition whenever the list layout it reads changes and
        // emits only when the boolean differs from the last value, so the collector sees
        // transitions. collect suspends until the calling coroutine is cancelled.
        snapshotFlow { SessionRecordsLoadMoreCondition(listState = listState)() }
            .collect(SessionRecordsCollector(hasMore, loading, currentPage, scope, backend, error, isSuperAdmin, selectedTab, orgState, allRecords))
    }
}
