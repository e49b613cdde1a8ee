package com.raltero.app.cloud

/**
 * CloudService — 后端接口客户端
 * 每个请求都以 action + data 的形式发往对应的 /api 路径
 */
class CloudService {

    // === 会话同步 (/api/session-sync) ===

    suspend fun getMySessionRecords(page: Int, pageSize: Int): Result<Any?> {
        val data = mapOf("userId" to userId, "page" to page, "pageSize" to pageSize)
        // The action string, not the method name, selects the operation at each /api path, so
        // renaming a method leaves the request unchanged.
        return request("/api/session-sync", mapOf("action" to "listMySessions", "data" to data))
    }

    // === 成员同步 (/api/member-sync) ===

    suspend fun getMemberState(): Result<Any?> {
        return request("/api/member-sync", mapOf("action" to "getMemberState", "data" to mapOf("userId" to userId)))
    }

    // === 机构 (/api/org) ===

    suspend fun getMyOrganization(): Result<Any?> {
        return request("/api/org", mapOf("action" to "getMyOrg", "data" to mapOf("userId" to userId)))
    }

    suspend fun getMemberUsageStats(orgId: String, startDate: String?, endDate: String?): Result<Any?> {
        // Null dates are still put into the map as keys with null values rather than left out; how
        // they are sent depends on request.
        val data = mapOf("userId" to userId, "orgId" to orgId, "startDate" to startDate, "endDate" to endDate)
        return request("/api/org", mapOf("action" to "getMemberUsageStats", "data" to data))
    }

    suspend fun getOrgMembers(orgId: String): Result<Any?> {
        val data = mapOf("userId" to userId, "orgId" to orgId)
        return request("/api/org", mapOf("action" to "listMembers", "data" to data))
    }

    suspend fun getMyJoinRequests(): Result<Any?> {
        return request("/api/org", mapOf("action" to "myJoinRequests", "data" to mapOf("userId" to userId)))
    }

    // === 任务 (/api/task) ===

    suspend fun getMyPendingTasks(): Result<Any?> {
        return request("/api/task", mapOf("action" to "myPending", "data" to mapOf("userId" to userId)))
    }

    // === 知识库上传 (/api/knowledge-base) ===

    suspend fun getKbUploadUrl(orgId: String, fileName: String, contentType: String): Result<Any?> {
        val data = mapOf("userId" to userId, "orgId" to orgId, "fileName" to fileName, "contentType" to contentType)
        return request("/api/knowledge-base", mapOf("action" to "getUploadUrl", "data" to data))
    }

    // === API 路由配置 (/api/org-api-config) ===

    suspend fun getOrgApiConfig(): Result<Any?> {
        return request("/api/org-api-config", mapOf("action" to "getMemberConfig", "data" to mapOf("userId" to userId)))
    }

    /**
     * Same path as the no-arg overload, but this sends action "get" scoped to orgId instead of
     * "getMemberConfig", so which overload is called decides the server action.
     */
    suspend fun getOrgApiConfig(orgId: String): Result<Any?> {
        return request("/api/org-api-config", mapOf("action" to "get", "data" to mapOf("userId" to userId, "orgId" to orgId)))
    }
}
