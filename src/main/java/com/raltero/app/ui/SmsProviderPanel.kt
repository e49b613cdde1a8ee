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
import kotlinx.coroutines.withContext

/**
 * Flips only the enabled flag; the other fields are resent with their current values.
 */
private suspend fun toggleProviderEnabled(
    p: SmsProvider, scope: CoroutineScope,
    loading: MutableState<Boolean>, providers: MutableState<List<SmsProvider>>,
    snackbarHost: SnackbarHostState
) {
    try {
        val apiClient = ApiClient(ApiEndpoints.BASE_URL).apply {
            // The token is reused only from a CtyunBackendAdapter; any other backend sends an
            // empty token.
            accessToken = (BackendFactory.backend as? CtyunBackendAdapter)
                ?.apiClient?.accessToken ?: ""
            // Falls back to CloudService.userId when the backend has no session id.
            setSessionId(BackendFactory.backend
                ?.apiClient?.sessionId ?: CloudService.userId)
        }
        val body = mapOf(
            "providerType" to p.providerType,
            "priority" to p.priority,
            "enabled" to !p.enabled,
            "remark" to p.remark
        )
        val result = apiClient.post("/api/sms-admin/providers/${p.providerId}/update", body, true)
        result.onSuccess {
            withContext(Dispatchers.Main) {
                // On success the whole list is reloaded rather than patched locally.
                updateProviderList(scope, loading, providers, snackbarHost)
            }
        }.onFailure { e ->
            withContext(Dispatchers.Main) {
                snackbarHost.showSnackbar("更新失败: ${e.message}")
            }
        }
    } catch (e: Exception) {
        // Catches exceptions thrown while building the client or posting, apart from a failed
        // result.
        withContext(Dispatchers.Main) {
            snackbarHost.showSnackbar("异常: ${e.message}")
        }
    }
}
