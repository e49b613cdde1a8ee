/*
 * Builds the Scaffold body for the API log screen as a lambda that takes the Scaffold's inner
 * padding. It reads state holders owned by the caller, so when any `.value` changes, the body
 * recomposes and may switch view. It shows exactly one of four views: a spinner, an error message,
 * an empty-history message, or a scrolling list. The list items come from
 * ApiLogsLazyColumnContent, which receives every holder together with the coroutine scope and the
 * backend.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Api
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.backend.BackendMarker
import kotlinx.coroutines.CoroutineScope

// Scaffold 内容：加载中、错误、空状态或日志列表
internal fun apiLogsContent(
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    logs: MutableState<List<ApiLogEntry>>,
    stats: MutableState<ApiLogStats?>,
    selectedDays: MutableState<Int>,
    orgId: MutableState<String>,
    showOrgLogs: MutableState<Boolean>,
    totalLogCount: MutableState<Int>,
    hasMore: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    currentPage: MutableState<Int>,
    scope: CoroutineScope,
    backend: BackendMarker,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The branches are tested in order, so loading takes priority even when logs are already
        // present, and a reload hides the current list behind the spinner.
        when {
            // 加载中
            loading.value -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
            // 错误状态
            error.value != null && logs.value.isEmpty() -> {
                // An error replaces the list only while no logs are held; if earlier logs exist,
                // they stay visible despite the error.
                EmptyState(
                    icon = Icons.Filled.CloudOff,
                    title = "加载失败",
                    subtitle = error.value ?: "未知错误",
                )
            }
            // 空状态
            logs.value.isEmpty() && stats.value?.totalCalls == 0 -> {
                // This branch needs loaded stats reporting exactly zero calls. If stats is null,
                // `?.` yields null, which never equals 0, so empty logs fall through to the list.
                EmptyState(
                    icon = Icons.Filled.Api,
                    title = "暂无调用记录",
                    subtitle = "AI对话和语音识别的调用记录将显示在这里",
                )
            }
            // 正常显示
            else -> {
                // The parent's TopCenter alignment centres this column, which is capped at 600.dp
                // wide so rows don't stretch on wide screens.
                LazyColumn(
                    modifier = Modifier
                        .widthIn(max = 600.dp)
                        .fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = ApiLogsLazyColumnContent(selectedDays, orgId, showOrgLogs, stats, totalLogCount, logs, hasMore, loadingMore, currentPage, scope, backend, loading, error),
                )
            }
        }
    }
}
