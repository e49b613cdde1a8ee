/*
 * Builds the log screen's lazy list in a fixed order: a filter row, a stats row when stats are
 * loaded, a count row, one card per loaded entry, and a load-more footer while more pages remain.
 * It holds no state of its own. Instead it reads the screen's shared MutableState holders and
 * passes them down, so the footer gets every holder that paging needs.
 */
package com.raltero.app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

internal class ApiLogsLazyColumnContent(
    private val selectedDays: MutableState<Int>,
    private val orgId: MutableState<String>,
    private val showOrgLogs: MutableState<Boolean>,
    private val stats: MutableState<ApiLogStats?>,
    private val totalLogCount: MutableState<Int>,
    private val logs: MutableState<List<ApiLogEntry>>,
    private val hasMore: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val currentPage: MutableState<Int>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumnScope: LazyListScope) {
        lazyColumnScope.item {
            ApiLogsScreenFilterItem(selectedDays, orgId, showOrgLogs)()
        }
        // The local copy lets the null check smart-cast, since a MutableState value could change
        // between the check and its use.
        val loadedStats = stats.value
        if (loadedStats != null) {
            lazyColumnScope.item {
                ApiLogsStatsItem(loadedStats, selectedDays)()
            }
        }
        lazyColumnScope.item {
            ApiLogsCountItem(totalLogCount)()
        }
        // Reading logs.value once means count, content type and item content all index the same
        // list.
        val logsList = logs.value
        lazyColumnScope.items(
            count = logsList.size,
            key = null,
            contentType = ApiLogsItemContentType(ApiLogsContentTypeNull, logsList),
            itemContent = { index -> ApiLogsItemContent(logsList)(index) },
        )
        // The footer is emitted only while hasMore is true.
        if (hasMore.value) {
            lazyColumnScope.item {
                ApiLogsLoadMoreItem(loadingMore, currentPage, scope, backend, loading, error, showOrgLogs, orgId, selectedDays, stats, totalLogCount, logs, hasMore)()
            }
        }
    }
}
