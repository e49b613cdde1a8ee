/*
 * Sends an authenticated delete request for one SMS provider, identified by id, and reports the
 * outcome on the main dispatcher. A successful result passes the snackbar host, scope, loading
 * flag and provider list to onProviderDeleted, a failed Result goes to showDeleteError, and a
 * thrown exception goes to showDeleteException.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltero.app.ApiEndpoints
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteProvider(
    id: String,
    snackbarHost: SnackbarHostState,
    scope: kotlinx.coroutines.CoroutineScope,
    loading: MutableState<Boolean>,
    providers: MutableState<List<SmsProvider>>,
) {
    try {
        // A new client is built on each call, borrowing credentials from the active backend only
        // when it is a CtyunBackendAdapter; otherwise the token is empty and the session falls
        // back to CloudService.userId.
        val client = ApiClient(baseUrl = ApiEndpoints.baseUrl).apply {
            accessToken = (BackendFactory.backend as? CtyunBackendAdapter)?.apiClient?.accessToken ?: ""
            sessionId = (BackendFactory.backend as? CtyunBackendAdapter)?.apiClient?.sessionId ?: CloudService.userId
        }
        val result = client.post("/api/sms-admin/providers/$id/delete", emptyMap(), requiresAuth = true)
        result.onSuccess {
            withContext(Dispatchers.Main) {
                onProviderDeleted(snackbarHost, scope, loading, providers)
            }
        }
        result.onFailure {
            withContext(Dispatchers.Main) {
                showDeleteError(snackbarHost, it)
            }
        }
    } catch (e: Exception) {
        // This branch handles exceptions thrown while building the client or posting, which differ
        // from a failure carried inside the returned Result.
        withContext(Dispatchers.Main) {
            showDeleteException(snackbarHost, e)
        }
    }
}
