package com.raltero.app.cloud

/**
 * 云端后端客户端
 *
 * 封装云端交互：AI 代理、报告生成、设备登录、声纹配置与管理后台接口。
 */
class BackendClient : BaseApiClient() {

    companion object {
        /** 当前用户 ID，由 deviceLogin 接口赋值 */
        var userId: String = ""
            private set
    }

    /**
     * 生成結構化教研報告（/api/ai-proxy, action=report）。
     * 将会话消息发送至云端 AI 代理。
     *
     * @param messages 会话中的对话消息列表
     * @param scene 课堂场景标识
     */
    suspend fun generateReport(messages: List<Map<String, String>>, scene: String?): Result<Map<String, Any?>> {
        val data = mapOf(
            "messages" to messages,
            "scene" to scene
        )
        return request("/api/ai-proxy", mapOf(
            "action" to "report",
            "data" to data
        ))
    }

    /**
     * 拉取 AI 配置列表（/api/ai-config, action=list）。
     * 未指定机构时 orgId 传空字符串。
     */
    suspend fun getAiConfigs(orgId: String?): Result<Map<String, Any?>> {
        val data = mapOf(
            "userId" to userId,
            "orgId" to (orgId ?: "")
        )
        return request("/api/ai-config", mapOf(
            "action" to "list",
            "data" to data
        ))
    }

    /**
     * 设备免注册登录（/api/user-auth, action=deviceLogin）。
     * 携带 deviceModel/deviceSN，成功后缓存 userId 供后续 API 调用使用。
     */
    suspend fun deviceLogin(deviceModel: String, deviceSN: String): Result<Map<String, Any?>> {
        val data = mapOf(
            "deviceModel" to deviceModel,
            "deviceSN" to deviceSN
        )
        val result = request("/api/user-auth", mapOf(
            "action" to "deviceLogin",
            "data" to data
        ))
        result.onSuccess { map ->
            userId = map["userId"] as? String ?: ""
        }
        return result
    }

    /**
     * 下载声纹配置（/api/speaker-profile, action=download）。
     */
    suspend fun downloadSpeakerProfiles(): Result<Map<String, Any?>> {
        val data = mapOf(
            "userId" to userId
        )
        return request("/api/speaker-profile", mapOf(
            "action" to "download",
            "data" to data
        ))
    }

    /**
     * 获取管理后台统计数据（/api/admin-stats, action=getAllUsersStats）。
     */
    suspend fun getAllUsersStats(): Result<Map<String, Any?>> {
        val data = mapOf(
            "userId" to userId
        )
        return request("/api/admin-stats", mapOf(
            "action" to "getAllUsersStats",
            "data" to data
        ))
    }

    /**
     * 获取全部管理配置项（/api/admin-config, action=getAll）。
     */
    suspend fun getAdminAllConfigs(): Result<Map<String, Any?>> {
        val data = mapOf(
            "userId" to userId
        )
        return request("/api/admin-config", mapOf(
            "action" to "getAll",
            "data" to data
        ))
    }

    /**
     * 按分类获取管理配置（/api/admin-config, action=getCategory）。
     */
    suspend fun getAdminCategoryConfig(category: String): Result<Map<String, Any?>> {
        val data = mapOf(
            "userId" to userId,
            "category" to category
        )
        return request("/api/admin-config", mapOf(
            "action" to "getCategory",
            "data" to data
        ))
    }

    /**
     * 解散机构（/api/org, action=dissolve）。
     */
    suspend fun dissolveOrganization(orgId: String): Result<Map<String, Any?>> {
        val data = mapOf(
            "userId" to userId,
            "orgId" to orgId
        )
        return request("/api/org", mapOf(
            "action" to "dissolve",
            "data" to data
        ))
    }

    /**
     * 删除指定机构的 API 配置（/api/org-api-config, action=delete）。
     */
    suspend fun deleteOrgApiConfig(orgId: String): Result<Map<String, Any?>> {
        val data = mapOf(
            "userId" to userId,
            "orgId" to orgId
        )
        return request("/api/org-api-config", mapOf(
            "action" to "delete",
            "data" to data
        ))
    }

    /**
     * 分页获取全部会话记录（/api/session/admin/all）。
     */
    suspend fun getAdminAllSessionRecords(page: Int, pageSize: Int): Result<Map<String, Any?>> {
        val data = mapOf(
            "userId" to userId
        )
        return request("/api/session/admin/all?page=$page&pageSize=$pageSize", data)
    }
}
