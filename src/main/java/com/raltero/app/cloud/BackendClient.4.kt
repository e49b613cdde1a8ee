package com.raltero.app.cloud

/**
 * Each call sends a map with an "action" name and a "data" map. Several calls share one path (four
 * use /api/session-sync, three use /api/org), so the action string alone picks the operation.
 */
class BackendClient {
    suspend fun getOrgSessionRecords() = request(
        "/api/session-sync",
        mapOf(
            "action" to "listSessions",
            "data" to mapOf("userId" to userId, "orgId" to null, "page" to 0, "pageSize" to 0)
        )
    )

    suspend fun getOrgUsers() = request(
        "/api/org",
        mapOf(
            "action" to "getOrgUsers",
            "data" to mapOf("userId" to userId, "orgId" to null)
        )
    )

    suspend fun getPendingJoinRequests() = request(
        "/api/org",
        mapOf(
            "action" to "pendingRequests",
            "data" to mapOf("userId" to userId, "orgId" to null)
        )
    )

    suspend fun getSessionDetail() = request(
        "/api/session-sync",
        mapOf(
            "action" to "getSessionDetail",
            "data" to mapOf("userId" to userId, "sessionId" to null)
        )
    )

    suspend fun getSessionUsers() = request(
        "/api/session-sync",
        mapOf(
            "action" to "listSessionUsers",
            "data" to mapOf("userId" to userId, "orgId" to null)
        )
    )

    suspend fun getSubOrgs() = request(
        "/api/org",
        mapOf(
            "action" to "getSubOrgs",
            "data" to mapOf("userId" to userId, "parentOrgId" to null)
        )
    )

    suspend fun getSubordinateVisits() = request(
        "/api/session-sync",
        mapOf(
            "action" to "getSubordinateVisits",
            "data" to mapOf("userId" to userId, "managedOrgPath" to null)
        )
    )

    /**
     * This is the only call whose data map carries no userId.
     */
    suspend fun getSuggestion() = request(
        "/api/ai-proxy",
        mapOf(
            "action" to "suggestion",
            "data" to mapOf("messages" to null, "scene" to null, "role" to null)
        )
    )

    /**
     * This call and getOrgSessionRecords send their paging fields as 0.
     */
    suspend fun getSystemMessages() = request(
        "/api/system-message",
        mapOf(
            "action" to "list",
            "data" to mapOf("userId" to userId, "lastId" to null, "limit" to 0)
        )
    )
}
