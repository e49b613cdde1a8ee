package com.raltero.app.engine.backend

/**
 * Every call here passes requireAuth = true, and each returns its outcome as a Result.
 */
class CtyunBackendAdapter(
    private val apiClient: ApiClient,
) {
    suspend fun getLoginLogs(
        userId: String? = null,
        username: String? = null,
        triggerType: String? = null,
        page: Int = 0,
        size: Int = 50,
    ): Result<List<LoginLogItemDto>> {
        // page and size are always sent, even at their defaults, so the request never depends on
        // server-side paging defaults.
        val query = buildList<Pair<String, String>> {
            add("page" to page.toString())
            add("size" to size.toString())
            // URLEncoder does form encoding, so a space becomes '+', not %20. Only user-supplied
            // values are encoded; keys and numbers are always query-safe. Null or blank filters
            // are left out, not sent empty.
            if (!userId.isNullOrBlank()) add("userId" to java.net.URLEncoder.encode(userId, "UTF-8"))
            if (!username.isNullOrBlank()) add("username" to java.net.URLEncoder.encode(username, "UTF-8"))
            if (!triggerType.isNullOrBlank()) add("triggerType" to java.net.URLEncoder.encode(triggerType, "UTF-8"))
        }.joinToString("&") { "${it.first}=${it.second}" }
        return apiClient.get("/api/login-logs?$query", requireAuth = true)
    }

    suspend fun getMemberState(): Result<AccessQuotaProjectionDto> =
        apiClient.get("/api/member/state", requireAuth = true)

    suspend fun getMemberUsageStats(
        startDate: String? = null,
        endDate: String? = null,
        memberLevel: String? = null,
    ): Result<ResourceUsageStatsDto> {
        val queryParts = buildList {
            if (!startDate.isNullOrBlank()) add("startDate=${startDate}")
            if (!endDate.isNullOrBlank()) add("endDate=${endDate}")
            if (!memberLevel.isNullOrBlank()) add("memberLevel=${memberLevel}")
        }.joinToString("&")
        // With no filters the path carries no '?', not a bare trailing one.
        val path = if (queryParts.isBlank()) {
            "/api/admin/stats/resource-usage"
        } else {
            "/api/admin/stats/resource-usage?$queryParts"
        }
        return apiClient.get(path, requireAuth = true)
    }

    suspend fun getModelConfigSummary(): Result<ModelConfigSummaryDto> =
        apiClient.get("/api/model-config/summary", requireAuth = true)

    suspend fun getKbUploadUrl(kbId: String, fileName: String, contentType: String): Result<KbUploadUrlDto> =
        apiClient.post(
            "/api/knowledge/$kbId/upload-url",
            body = mapOf(
                "fileName" to fileName,
                "contentType" to contentType,
            ),
            requireAuth = true,
        )

    suspend fun getMyPendingTasks(): Result<List<PendingTaskDto>> =
        apiClient.get("/api/task-management/pending", requireAuth = true)

    suspend fun getMyOrganization(): Result<MyOrgInfoDto?> =
        apiClient.get("/api/org/my", requireAuth = true)

    suspend fun getMyJoinRequests(): Result<List<OrgJoinRequestDto>> =
        apiClient.get("/api/org/join-requests/my", requireAuth = true)

    suspend fun getOrgUsers(orgId: String): Result<List<OrgUserDto>> =
        apiClient.get("/api/org/users?orgId=$orgId", requireAuth = true)

    suspend fun getOrgMembers(orgId: String): Result<List<OrgMemberDto>> =
        apiClient.get("/api/org/members?orgId=$orgId", requireAuth = true)

    suspend fun getOrgSessionRecords(orgId: String, page: Int = 0, size: Int = 10): Result<PagedResult<OrgSessionRecordDto>> =
        apiClient.get("/api/org/session-records?orgId=$orgId&page=$page&size=$size", requireAuth = true)

    /**
     * Same endpoint as getOrgSessionRecords, differing only in having no orgId parameter.
     */
    suspend fun getMySessionRecords(page: Int = 0, size: Int = 10): Result<PagedResult<OrgSessionRecordDto>> =
        apiClient.get("/api/org/session-records?page=$page&size=$size", requireAuth = true)

    suspend fun getPendingJoinRequests(orgId: String): Result<List<OrgJoinRequestDto>> =
        apiClient.get("/api/org/join-requests?orgId=$orgId", requireAuth = true)

    suspend fun getOrgApiConfig(): Result<OrgApiConfigDto?> =
        apiClient.get("/api/org-api-config/my", requireAuth = true)

    /**
     * Overload of the no-argument form, which calls the fixed "my" route instead of a given orgId.
     */
    suspend fun getOrgApiConfig(orgId: String): Result<OrgApiConfigDto?> =
        apiClient.get("/api/org-api-config/$orgId", requireAuth = true)
}
