/*
 * Creates or updates an SMS provider through a POST request, then reports the outcome on the main
 * thread. A new ApiClient takes its credentials from the current backend, with fallbacks. The
 * request path depends on whether a provider is being edited. On success, control passes to
 * SmsProviderPanel5_1_1_1. A failed result or a thrown exception each shows its own snackbar.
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
import kotlinx.coroutines.withContext

internal suspend fun saveProvider(
    name: String,
    type: String,
    enabled: Boolean,
    priority: Int,
    config: Map<String, Any?>,
    remark: String,
    editingProvider: MutableState<SmsProvider?>,
    snackbarHost: SnackbarHostState,
    showEditDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    providers: MutableState<List<SmsProvider>>
) {
    try {
        val client = ApiClient(ApiEndpoints.baseUrl)
        // as? gives null for any other backend type instead of throwing.
        val backend = BackendFactory.backend as? CtyunBackendAdapter
        // If the backend is not a CtyunBackendAdapter, the token becomes empty and
        // CloudService.userId is used as the session.
        client.accessToken = backend?.apiClient?.accessToken ?: ""
        client.sessionId = backend?.apiClient?.sessionId ?: CloudService.userId

        val editing = editingProvider.value
        // Example: editing a provider whose providerId is 7 posts to
        // /api/sms-admin/providers/7/update, and with nothing being edited the request posts to
        // /api/sms-admin/providers.
        val path = if (editing != null)
            "/api/sms-admin/providers/${editing.providerId}/update"
        else
            "/api/sms-admin/providers"
        // The same body shape is sent for create and update, with config nested as a map.
        val body = mutableMapOf<String, Any?>(
            "name" to name,
            "providerType" to type,
            "enabled" to enabled,
            "priority" to priority,
            "config" to config,
            "remark" to remark
        )
        client.post(path, body, true).onSuccess {
            // The call may run off the main thread (SaveProviderAction launches it on IO), so any
            // UI or Compose state work is moved to Main.
            withContext(Dispatchers.Main) {
                SmsProviderPanel5_1_1_1(snackbarHost, showEditDialog, scope, loading, providers).invoke(scope)
            }
        }.onFailure { error ->
            withContext(Dispatchers.Main) {
                showSaveError(snackbarHost, error)
            }
        }
    } catch (e: Exception) {
        // This catches errors that are thrown rather than returned as a failed Result.
        withContext(Dispatchers.Main) {
            showException(snackbarHost, e)
        }
    }
}
