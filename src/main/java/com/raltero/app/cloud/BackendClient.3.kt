package com.raltero.app.cloud

/**
 * BackendClient - 获取云服务配置/密钥
 */
object BackendClient : BaseCloudService {

    /**
     * Sent as "userId" in each payload below except the device whitelist request.
     */
    private var authToken: String = ""

    /**
     * 获取 API Key
     */
    suspend fun getApiKey(): Result<String> {
        val res = request("/api/get-api-key", mapOf("clientVersion" to "263"))
        return if (res.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            val data = res.getOrNull() as Map<String, Any?>
            // A missing or non-string "apiKey" still yields success with an empty key.
            val key = data["apiKey"] as? String ?: ""
            Result.success(key)
        } else Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取 COS 上传配置
     */
    suspend fun getCosUploadUrl(): Result<Any> {
        return request("/api/cos-upload", mapOf("action" to "getUploadUrl", "data" to mapOf("userId" to authToken, "fileName" to null, "contentType" to null)))
    }

    /**
     * 获取知识库存储配置
     */
    suspend fun getKbStorageConfig(): Result<Any> {
        // These three calls share one endpoint; "action" selects the operation.
        return request("/api/knowledge-base", mapOf("action" to "getStorageConfig", "data" to mapOf("userId" to authToken, "orgId" to null)))
    }

    /**
     * 获取知识库统计
     */
    suspend fun getKbStats(): Result<Any> {
        return request("/api/knowledge-base", mapOf("action" to "stats", "data" to mapOf("userId" to authToken, "orgId" to null)))
    }

    /**
     * 获取知识库文档列表
     */
    suspend fun getKbDocuments(): Result<Any> {
        return request("/api/knowledge-base", mapOf("action" to "listDocs", "data" to mapOf("userId" to authToken, "orgId" to null)))
    }

    /**
     * 获取 ASR 引擎配置
     */
    suspend fun getAsrEngineConfig(): Result<Any> {
        return request("/api/admin-config", mapOf("action" to "getAll", "data" to mapOf("userId" to authToken)))
    }

    /**
     * 获取 API 调用日志
     */
    suspend fun getApiCallLogs(): Result<Any> {
        return request("/api/api-logs", mapOf("action" to "list", "data" to mapOf("userId" to authToken, "orgId" to "", "page" to 0, "pageSize" to 0)))
    }

    /**
     * 获取 API 调用统计
     */
    suspend fun getApiCallStats(): Result<Any> {
        return request("/api/api-logs", mapOf("action" to "stats", "data" to mapOf("userId" to authToken, "orgId" to "", "days" to 0)))
    }

    /**
     * 获取设备白名单
     */
    suspend fun getDeviceWhitelist(): Result<Any> {
        // No userId is sent.
        return request("/api/user-auth", mapOf("action" to "getDeviceWhitelist", "data" to emptyMap<String, Any?>()))
    }
}
