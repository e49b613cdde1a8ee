/*
 * Changes the priority order of SMS providers and sends the new order to the server. moveProvider
 * swaps one provider with its neighbour and launches movePriority on an IO coroutine. movePriority
 * posts the ordered ids with an authenticated client. It then switches to Main to reload the list
 * through startSmsProviderLoad and to report a failure in the snackbar.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltero.app.ApiEndpoints
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// ── 优先级排序 ────────────────────────────────────
internal suspend fun movePriority(
    orderedIds: List<String>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    providers: MutableState<List<SmsProvider>>,
    snackbarHost: SnackbarHostState
) {
    try {
        val client = ApiClient(ApiEndpoints.baseUrl)
        val loadedBackend = BackendFactory.backend as? CtyunBackendAdapter
        client.accessToken = loadedBackend?.apiClient?.accessToken ?: ""
        // Falls back to CloudService.userId when there is no backend or its client has no session
        // id.
        client.sessionId = BackendFactory.backend?.apiClient?.sessionId ?: CloudService.userId
        val result = client.post("/api/sms-admin/providers/reorder", mapOf("orderedIds" to orderedIds), requiresAuth = true)
        // The list is refreshed from the server after a reorder attempt; a non-success result
        // also shows a snackbar.
        withContext(Dispatchers.Main) {
            startSmsProviderLoad(scope, loading, providers, snackbarHost)
            if (!result.isSuccess) snackbarHost.showSnackbar("排序失败")
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            snackbarHost.showSnackbar("排序失败: ${e.message}")
        }
    }
}

/** Swaps [p] with its neighbour in priority order and sends the new order. */
internal fun moveProvider(
    scope: CoroutineScope,
    providers: MutableState<List<SmsProvider>>,
    loading: MutableState<Boolean>,
    snackbarHost: SnackbarHostState,
    p: SmsProvider,
    up: Boolean
) {
    // Example: A, B, C with priorities 3, 1, 2 give ids [B, C, A]; moving C up swaps indices 1 and
    // 0, giving [C, B, A].
    val ids = providers.value.sortedBy { it.priority }.map { it.providerId }.toMutableList()
    val from = ids.indexOf(p.providerId)
    val to = if (up) from - 1 else from + 1
    // Does nothing when p is missing, when moving up from the top, or when moving down from the
    // bottom.
    if (from < 0 || to !in ids.indices) return
    java.util.Collections.swap(ids, from, to)
    scope.launch(Dispatchers.IO) { movePriority(ids, scope, loading, providers, snackbarHost) }
}
