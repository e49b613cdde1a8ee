/*
 * Sends a test SMS for one provider and writes the outcome text into testResult. It runs on the IO
 * coroutine that SmsProviderTestAction starts after setting testing and clearing the result, so
 * every state write switches to the main dispatcher.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.ApiClient
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.ApiEndpoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runSmsProviderTest(
    provider: SmsProvider,
    testPhone: MutableState<String>,
    testResult: MutableState<String?>,
    testing: MutableState<Boolean>
) {
    try {
        val client = ApiClient(ApiEndpoints.baseUrl)
        // Reuse the current backend's credentials for the admin call
        val ctyunBackend = BackendFactory.backend as? CtyunBackendAdapter
        // The token is empty when the current backend is not a CtyunBackendAdapter.
        client.accessToken = ctyunBackend?.apiClient?.accessToken ?: ""
        client.sessionId = ctyunBackend?.apiClient?.sessionId ?: CloudService.userId
        val result = client.post(
            "/api/sms-admin/providers/${provider.providerId}/test",
            mapOf("phone" to testPhone.value),
            requiresAuth = true
        )
        // The response's code string becomes the result, and a missing or non-string code shows as
        // empty.
        result.onSuccess { data ->
            val msg = data["code"] as? String ?: ""
            withContext(Dispatchers.Main) { testResult.value = msg }
        }
        result.onFailure { e ->
            withContext(Dispatchers.Main) { testResult.value = e.message ?: "发送失败" }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { testResult.value = e.message ?: "发送失败" }
    } finally {
        // Runs on every path, so the button always leaves its progress state.
        withContext(Dispatchers.Main) { testing.value = false }
    }
}
