/*
 * Fetches the SMS provider list from the admin status endpoint into Compose state.
 * startSmsProviderLoad only launches loadSmsProviders in the given scope. The loader maps each
 * returned entry to SmsProvider, then writes the list, any error snackbar and the loading reset on
 * the main dispatcher.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import com.raltero.app.ApiEndpoints
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

internal fun startSmsProviderLoad(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    providers: MutableState<List<SmsProvider>>,
    snackbarHost: SnackbarHostState
) = scope.launch { loadSmsProviders(loading, providers, snackbarHost) }

// ── 加载服务商列表 ────────────────────────────────────
internal suspend fun loadSmsProviders(
 loading: MutableState<Boolean>,
 providers: MutableState<List<SmsProvider>>,
 snackbarHost: SnackbarHostState) {
 // The finally block resets this on every outcome.
 loading.value = true
 try {
 BackendFactory.getBackend(RalteRoApp.instance)
 val client = ApiClient(ApiEndpoints.baseUrl)
 client.accessToken = BackendFactory.getCurrentBackendName()
 client.sessionId = BackendFactory.backend?.apiClient?.sessionId ?: CloudService.userId
 val result = client.get("/api/sms-admin/status", requiresAuth = true)
 // An unsuccessful result shows no message and keeps the old list.
 if (result.isSuccess) {
 val map = result.getOrNull()
 // Absent fields default to an empty id and name, type dev and priority 99. Enabled needs a number
 // that converts to 1, so 1.0 counts while 2 or a boolean true does not. A missing providers key
 // gives an empty list.
 @Suppress("UNCHECKED_CAST")
 val list = (map!!["providers"] as? List<Map<String, Any>>)?.map { m ->
 SmsProvider(
 m["id"] as? String ?: "",
 m["name"] as? String ?: "",
 m["provider_type"] as? String ?: "dev",
 (m["priority"] as? Number)?.toInt() ?: 99,
 (m["enabled"] as? Number)?.toInt() == 1,
 emptyMap<String, Any>(),
 m["remark"] as? String ?: ""
 )
 } ?: emptyList()
 withContext(Dispatchers.Main) { providers.value = list }
 }
 } catch (e: Exception) {
 withContext(Dispatchers.Main) {
 snackbarHost.showSnackbar("加载服务商列表失败: ${e.message}")
 }
 } finally {
 withContext(Dispatchers.Main) { loading.value = false }
 }
}
