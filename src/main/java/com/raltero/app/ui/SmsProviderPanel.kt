/*
 * Shows and manages the SMS provider list of an admin screen. SmsProviderPanel remembers the
 * shared state (loading flag, provider list, dialog visibility, the provider being edited and the
 * snackbar host). It passes these same holders to the list content, the dialog's save action and
 * startSmsProviderLoad, so a reload from any of them redraws the list. toggleProviderEnabled posts
 * a provider's current settings with the enabled flag inverted, then reloads the list on success
 * or shows a snackbar on failure. ProviderItem draws one card and only forwards its button clicks
 * to the callbacks it is given.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.ApiEndpoints
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request runs on the caller's coroutine context, and every UI effect (reload or snackbar) is
 * switched to Dispatchers.Main first.
 */
internal suspend fun toggleProviderEnabled(
    p: SmsProvider, scope: CoroutineScope,
    loading: MutableState<Boolean>, providers: MutableState<List<SmsProvider>>,
    snackbarHost: SnackbarHostState
) {
    try {
        // The access token is taken only when the backend is a CtyunBackendAdapter and is
        // otherwise an empty string. The session id prefers the current backend's client and falls
        // back to CloudService.userId.
        val apiClient = ApiClient(ApiEndpoints.baseUrl).apply {
            accessToken = (BackendFactory.backend as? CtyunBackendAdapter)
                ?.apiClient?.accessToken ?: ""
            sessionId = BackendFactory.backend
                ?.apiClient?.sessionId ?: CloudService.userId
        }
        // All four fields are resent unchanged except enabled, which is inverted: a provider with
        // enabled = true is sent with false.
        val body = mapOf(
            "providerType" to p.providerType,
            "priority" to p.priority,
            "enabled" to !p.enabled,
            "remark" to p.remark
        )
        val result = apiClient.post("/api/sms-admin/providers/${p.providerId}/update", body, true)
        // Success does not patch the local list; it reloads the whole list, so the shown state and
        // order come from the server.
        result.onSuccess {
            withContext(Dispatchers.Main) {
                startSmsProviderLoad(scope, loading, providers, snackbarHost)
            }
        }.onFailure { e ->
            withContext(Dispatchers.Main) {
                snackbarHost.showSnackbar("更新失败: ${e.message}")
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            snackbarHost.showSnackbar("异常: ${e.message}")
        }
    }
}

/**
 * The SMS provider tab of the admin config: the provider list (loaded from the backend), the
 * add/edit dialog with its test send, and the snackbars the actions post.
 */
@Composable
fun SmsProviderPanel() {
    val scope = rememberCoroutineScope()
    val snackbarHost = remember { SnackbarHostState() }
    val loading = remember { mutableStateOf(false) }
    val providers = remember { mutableStateOf(emptyList<SmsProvider>()) }
    val showEditDialog = remember { mutableStateOf(false) }
    val editingProvider = remember { mutableStateOf<SmsProvider?>(null) }
    // Keyed on Unit, this first load runs once when the panel enters composition and not on each
    // recomposition; later reloads reuse the same remembered scope and state holders.
    LaunchedEffect(Unit) { startSmsProviderLoad(scope, loading, providers, snackbarHost) }
    Scaffold(snackbarHost = { SmsProviderPanel2(snackbarHost)() }) { padding ->
        SmsProviderPanel3(editingProvider, showEditDialog, loading, providers, scope, snackbarHost)(padding)
    }
    // The dialog is composed only while showEditDialog is true, and editingProvider is passed as
    // it is, so it may be null.
    if (showEditDialog.value) {
        SmsProviderEditDialog(
            editingProvider.value,
            SmsProviderPanel4_1(showEditDialog),
            SaveProviderAction(scope, editingProvider, snackbarHost, showEditDialog, loading, providers)::invoke
        )
    }
}

/** One provider: its place, name, type, state badge and remark; move, enable, edit and delete. */
@Composable
fun ProviderItem(
    provider: SmsProvider,
    index: Int,
    hasPrev: Boolean,
    hasNext: Boolean,
    onToggle: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // index is zero-based, so the item at index 0 reads "1. " followed by its name.
                Text("${index + 1}. ${provider.providerName}", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                if (provider.enabled) SmsProviderPanelLambda4() else SmsProviderPanelLambda5()
                // Move up is disabled when hasPrev is false and move down when hasNext is false,
                // so the first item cannot move up and the last cannot move down.
                IconButton(onClick = onMoveUp, enabled = hasPrev) { SmsProviderPanelLambda6() }
                IconButton(onClick = onMoveDown, enabled = hasNext) { SmsProviderPanelLambda7() }
            }
            Text(provider.providerType, style = MaterialTheme.typography.bodySmall)
            // A blank remark, whether empty or only whitespace, gets no line at all.
            if (provider.remark.isNotBlank()) Text(provider.remark, style = MaterialTheme.typography.bodySmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The label names the action, not the state: an enabled provider shows the disable
                // text.
                OutlinedButton(onClick = onToggle) { Text(if (provider.enabled) "停用" else "启用") }
                OutlinedButton(onClick = onEdit) { SmsProviderPanelLambda8() }
                OutlinedButton(onClick = onDelete) { SmsProviderPanelLambda9() }
            }
        }
    }
}
