package com.raltero.app.cloud

/**
 * Every call sends an action name plus a "data" map to an endpoint path. Several actions share one
 * path, so the action string selects the operation.
 */
object CloudService {

    // ===== 公开 API =====

    suspend fun testKbStorageConfig(): Result<Map<String, Any?>> =
        request("/api/knowledge-base", mapOf(
            "action" to "testStorageConfig",
            "data" to mapOf("userId" to userId, "orgId" to null as Any?, "storageConfig" to null as Any?),
        ))

    suspend fun setDefaultAiConfig(): Result<Map<String, Any?>> =
        request("/api/ai-config", mapOf(
            "action" to "setDefault",
            "data" to mapOf("userId" to userId, "configId" to null as Any?, "orgId" to ""),
        ))

    suspend fun testAiConfig(): Result<Map<String, Any?>> {
        val config: Map<String, Any?>? = null
        // config 为空，合并 userId 时抛出 NullPointerException
        return request("/api/ai-config", mapOf(
            "action" to "test",
            "data" to config!! + ("userId" to userId),
        ))
    }

    /**
     * The null as Any? casts widen the inferred value type, so the map is typed Map<String, Any?>.
     */
    suspend fun updateMemberRole(): Result<Map<String, Any?>> =
        request("/api/org", mapOf(
            "action" to "updateRole",
            "data" to mapOf("userId" to userId, "orgId" to null as Any?, "memberId" to null as Any?, "role" to null as Any?),
        ))

    /**
     * This action names the caller "currentUserId", not "userId" as the other actions do, so keep
     * that key when editing it.
     */
    suspend fun setOrgAdmin(): Result<Map<String, Any?>> =
        request("/api/org", mapOf(
            "action" to "setOrgAdmin",
            "data" to mapOf(
                "currentUserId" to userId,
                "targetUserId" to null as Any?,
                "orgId" to null as Any?,
                "department" to null as Any?,
                "managedOrgPath" to null as Any?,
            ),
        ))

    suspend fun shareToOrg(): Result<Map<String, Any?>> =
        request("/api/session-sync", mapOf(
            "action" to "shareToOrg",
            "data" to mapOf("userId" to userId, "sessionId" to null as Any?, "orgId" to null as Any?, "shareType" to null as Any?),
        ))

    suspend fun upgradeMembersByPhone(): Result<Map<String, Any?>> =
        request("/api/admin-stats", mapOf(
            "action" to "upgradeMembers",
            "data" to mapOf("userId" to userId, "phones" to null as Any?, "memberLevel" to null as Any?),
        ))

    suspend fun updateSessionInfo(): Result<Map<String, Any?>> =
        request("/api/session-sync", mapOf(
            "action" to "updateSessionInfo",
            "data" to mapOf("userId" to userId, "sessionId" to null as Any?, "respondentInfo" to null as Any?),
        ))

    /**
     * Keys set to null still appear in the map, while "report" is always sent as an empty map.
     */
    suspend fun syncSessionToCloud(): Result<Map<String, Any?>> =
        request("/api/session-sync", mapOf(
            "action" to "syncSession",
            "data" to mapOf(
                "userId" to userId,
                "orgId" to "",
                "session" to null as Any?,
                "messages" to null as Any?,
                "report" to emptyMap<String, Any?>(),
            ),
        ))
}
