/*
 * Loads API call statistics and one page of call logs for a backend, and writes the results into
 * Compose state holders owned by the caller. A call raises a loading flag, clears the error and
 * resolves a token. It then awaits the stats request before the logs request. Each loosely typed
 * map result is converted into ApiLogStats or ApiLogEntry values with defaults for absent fields.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

internal suspend fun loadApiLogs(
    append: Boolean,
    backend: BackendMarker,
    page: Int,
    loading: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    error: MutableState<String?>,
    showOrgLogs: MutableState<Boolean>,
    orgId: MutableState<String>,
    selectedDays: MutableState<Int>,
    stats: MutableState<ApiLogStats?>,
    totalLogCount: MutableState<Int>,
    logs: MutableState<List<ApiLogEntry>>,
    hasMore: MutableState<Boolean>,
    currentPage: MutableState<Int>,
) {
    // An append raises the load-more indicator instead of the full loading state. The error is
    // reset so a message from an earlier load does not linger.
    if (!append) loading.value = true else loadingMore.value = true
    error.value = null

    // Without an active backend token, fall back to the cloud token; nothing is loaded if neither is set.
    val token = BackendFactory.backend?.apiClient?.token ?: CloudService.authToken
    // Both flags are cleared here because this early return skips the resets at the end.
    if (token.isBlank()) { loading.value = false; loadingMore.value = false; return }

    // Org logs are requested only when that view is on and an org id is set; otherwise null is
    // passed for the org.
    val effectiveOrgId = if (showOrgLogs.value && orgId.value.isNotEmpty()) orgId.value else null
    // This cast throws ClassCastException for any backend that is not a CtyunBackendAdapter.
    val api = backend as CtyunBackendAdapter
    val days = selectedDays.value
    val statsResult = api.getApiCallStats(effectiveOrgId, days)
    // Pages hold a fixed 30 entries, and the page number is passed through unchanged.
    val logsResult = api.getApiCallLogs(effectiveOrgId, page, 30)

    // Missing or wrongly typed fields fall back to zero or empty maps, so a partial response still
    // yields stats. Map keys are converted to strings and non-numeric counts become 0.
    statsResult.onSuccess { result ->
        stats.value = ApiLogStats(
            totalCalls = (result["totalCalls"] as? Number)?.toInt() ?: 0,
            totalTokens = (result["totalTokens"] as? Number)?.toInt() ?: 0,
            successRate = (result["successRate"] as? Number)?.toFloat() ?: 0f,
            avgDurationMs = (result["avgDurationMs"] as? Number)?.toInt() ?: 0,
            totalCostUsd = (result["totalCostUsd"] as? Number)?.toFloat() ?: 0f,
            callsByProvider = (result["callsByProvider"] as? Map<*, *>)?.entries?.associate { it.key.toString() to ((it.value as? Number)?.toInt() ?: 0) } ?: emptyMap(),
            callsByType = (result["callsByType"] as? Map<*, *>)?.entries?.associate { it.key.toString() to ((it.value as? Number)?.toInt() ?: 0) } ?: emptyMap(),
        )
    }.onFailure { err ->
        error.value = err.message
    }

    logsResult.onSuccess { result ->
        val logList = (result["logs"] as? List<*>)?.mapNotNull { item ->
            val m = item as? Map<*, *> ?: return@mapNotNull null
            // Items that are not maps are dropped. Absent fields become empty strings or zero,
            // except success, which defaults to true.
            ApiLogEntry(
                id = m["id"] as? String ?: "",
                provider = m["provider"] as? String ?: "",
                model = m["model"] as? String ?: "",
                callType = m["callType"] as? String ?: "",
                inputTokens = (m["inputTokens"] as? Number)?.toInt() ?: 0,
                outputTokens = (m["outputTokens"] as? Number)?.toInt() ?: 0,
                totalTokens = (m["totalTokens"] as? Number)?.toInt() ?: 0,
                durationMs = (m["durationMs"] as? Number)?.toInt() ?: 0,
                success = m["success"] as? Boolean ?: true,
                errorMessage = m["errorMessage"] as? String ?: "",
                timestamp = (m["timestamp"] as? Number)?.toLong() ?: 0L,
                timestampStr = m["timestampStr"] as? String ?: "",
                sessionId = m["sessionId"] as? String ?: "",
                userNickname = m["userNickname"] as? String ?: "",
            )
        } ?: emptyList<ApiLogEntry>()
        totalLogCount.value = (result["total"] as? Number)?.toInt() ?: 0
        logs.value = if (append) logs.value + logList else logList
        // This uses the total just assigned. For example, 60 loaded of 75 keeps paging, while 75
        // of 75 stops.
        hasMore.value = logs.value.size < totalLogCount.value
        // The page is recorded only on success, so after a failure it still holds the last page
        // that loaded.
        currentPage.value = page
    }.onFailure { err ->
        if (error.value == null) error.value = err.message
    }

    // Reached after both success and failure, clearing whichever indicator was raised.
    loading.value = false
    loadingMore.value = false
}
