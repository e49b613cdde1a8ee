package com.raltero.app.engine.backend

/**
 * 对接天翼云后端的适配器。
 */
class CtyunBackendAdapter(private val apiClient: ApiClient) {
    suspend fun deleteAiConfig(configId: String) =
        apiClient.post("/api/ai-config/delete", mapOf("configId" to configId), true)

    suspend fun consumeMinutes(minutes: Int) =
        apiClient.post("/api/member/consume", mapOf("minutes" to minutes), true)

    suspend fun generateReport(messages: List<Map<String, String>>, scene: String) =
        apiClient.post("/api/ai/report", mapOf("messages" to messages, "scene" to scene), true)

    /**
     * The category string is inserted into the path as given.
     */
    suspend fun getAdminCategoryConfig(category: String) =
        apiClient.get("/api/admin/config/$category", true)

    /**
     * Unlike deleteAiConfig, the id travels in the URL path, so the request body is an empty map.
     */
    suspend fun deleteOrgApiConfig(configId: String) =
        apiClient.post("/api/org-api-config/$configId/delete", emptyMap(), true)

}
