/*
 * Renders the footer of the log list. While a page fetch runs it shows a small centred spinner;
 * otherwise it shows a text button whose click handler is an ApiLogsLoadMore. That handler is
 * built from the same state holders, coroutine scope and backend that this item received. The item
 * keeps no state of its own and only reads loadingMore to choose between the two views.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

internal class ApiLogsLoadMoreItem(
    private val loadingMore: MutableState<Boolean>,
    private val currentPage: MutableState<Int>,
    private val scope: CoroutineScope,
    private val backend: BackendMarker,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val showOrgLogs: MutableState<Boolean>,
    private val orgId: MutableState<String>,
    private val selectedDays: MutableState<Int>,
    private val stats: MutableState<ApiLogStats?>,
    private val totalLogCount: MutableState<Int>,
    private val logs: MutableState<List<ApiLogEntry>>,
    private val hasMore: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // No button exists while loadingMore is true, so a click cannot start another fetch
            // until the flag clears.
            if (loadingMore.value) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                // A new handler is built on each recomposition of this item. Its arguments follow
                // ApiLogsLoadMore's own parameter order, which puts loading before loadingMore,
                // not this constructor's order.
                TextButton(
                    onClick = ApiLogsLoadMore(
                        currentPage,
                        scope,
                        backend,
                        loading,
                        loadingMore,
                        error,
                        showOrgLogs,
                        orgId,
                        selectedDays,
                        stats,
                        totalLogCount,
                        logs,
                        hasMore,
                    ),
                ) { ApiLogsScreenLambda3()(this) }
            }
        }
    }
}
