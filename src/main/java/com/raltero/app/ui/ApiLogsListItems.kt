/*
 * Holds the pieces of the API log list as small objects. The stats item draws the overview and
 * each distribution card that has data. The count item shows the total number of logs.
 * ApiLogsLoadMore holds every shared state of the log screen and, when invoked, launches
 * loadApiLogs for the next page, giving it all that state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 统计卡片：总览，及非空时的模型分布、提供商分布 */
internal class ApiLogsStatsItem(private val stats: ApiLogStats, private val selectedDays: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            StatsOverviewCard(stats = stats)
            // Each distribution card is left out when its map is empty, so a period without calls
            // shows only the overview.
            if (stats.callsByType.isNotEmpty()) ModelDistributionCard(distribution = stats.callsByType)
            if (stats.callsByProvider.isNotEmpty()) ProviderDistributionCard(distribution = stats.callsByProvider)
        }
    }
}

/** 调用记录条数 */
internal class ApiLogsCountItem(private val totalLogCount: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        // Reads the shared count state, so the header updates whenever a load changes the total.
        Text("调用记录（共 ${totalLogCount.value} 条）", style = MaterialTheme.typography.titleSmall)
    }
}

/** 加载更多：追加下一页 */
internal class ApiLogsLoadMore(
    private val currentPage: MutableState<Int>,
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
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The next page number is read from currentPage when the button is tapped. true is
            // passed as the first argument, and currentPage itself goes in last without being
            // changed here.
            loadApiLogs(true, backend, currentPage.value + 1, loading, loadingMore, error, showOrgLogs, orgId, selectedDays, stats, totalLogCount, logs, hasMore, currentPage)
        }
    }
}
