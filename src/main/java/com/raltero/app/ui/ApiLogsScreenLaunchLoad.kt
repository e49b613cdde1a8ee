/*
 * Starts a first-page fetch of API logs. It hands every shared state holder to loadApiLogs, which
 * gets the filter values and the states it uses for loading, errors, stats, entries and paging.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 启动加载数据 */
internal class ApiLogsScreenLaunchLoad(
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val loading: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val showOrgLogs: MutableState<Boolean>,
    private val orgId: MutableState<String>,
    private val selectedDays: MutableState<Int>,
    private val stats: MutableState<ApiLogStats?>,
    private val totalLogCount: MutableState<Int>,
    private val logs: MutableState<List<ApiLogEntry>>,
    private val hasMore: MutableState<Boolean>,
    private val currentPage: MutableState<Int>,
) {
    /**
     * invoke is suspend but does not wait for the load. launch returns at once, and the fetch runs
     * in scope, so its lifetime follows that scope rather than the caller.
     */
    suspend operator fun invoke() {
        // Each call starts its own coroutine, so repeated calls run separate loads that write the
        // same states.
        scope.launch {
            // Always requests page 1 as a fresh load (not appended); showOrgLogs picks the org or personal logs.
            loadApiLogs(
                append = false, backend = backend, page = 1,
                loading = loading, loadingMore = loadingMore, error = error,
                showOrgLogs = showOrgLogs, orgId = orgId,
                selectedDays = selectedDays, stats = stats, totalLogCount = totalLogCount,
                logs = logs, hasMore = hasMore, currentPage = currentPage,
            )
        }
    }
}
