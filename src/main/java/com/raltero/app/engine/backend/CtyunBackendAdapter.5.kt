package com.raltero.app.engine.backend

/**
 * 云端 API 适配器。
 */
class CtyunBackendAdapter(
    private val apiClient: ApiClient,
) {
    suspend fun setDefaultAiConfig(): Result<Any?> {
        // configId is always null; no caller value reaches this payload.
        val payload = mapOf("configId" to null, "orgId" to "")
        return apiClient.post(path = "/api/ai-config/set-default", body = payload, encrypt = true)
    }
}
