package com.raltero.app.engine.backend

class CtyunBackendAdapter {
    
    private val apiClient = ApiClient

    suspend fun getAdminModelConfig() = apiClient.get("/api/model-config/admin", true)

    /**
     * An empty orgId still sends the orgId parameter, just without a value.
     */
    suspend fun getAiConfigs(orgId: String = "") = apiClient.get("/api/ai-config/list?orgId=$orgId", true)

    suspend fun getDeviceWhitelist() = apiClient.get("/api/user/device-whitelist", true)

}
