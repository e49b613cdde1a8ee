package com.raltero.app.cloud

/**
 * Each call sends an "action" name plus a "data" map that starts with userId, and hands back
 * request's Result unchanged.
 */
class BackendClient {

    suspend fun checkAdminWhitelist(): Result<Any?> {
        return request("/api/admin-stats", mapOf(
            "action" to "checkWhitelist",
            "data" to mapOf(
                "userId" to userId
            )
        ))
    }

    suspend fun clearSpeakerProfiles(): Result<Any?> {
        return request("/api/speaker-profile", mapOf(
            "action" to "clear",
            "data" to mapOf(
                "userId" to userId
            )
        ))
    }

    suspend fun completeTask(
        taskId: String,
        sessionId: String,
        reviewScore: Int,
        reviewSummary: String
    ): Result<Any?> {
        // Shares "/api/task" with createTask; only the "action" value tells the two apart.
        return request("/api/task", mapOf(
            "action" to "complete",
            "data" to mapOf(
                "userId" to userId,
                "taskId" to taskId,
                "sessionId" to sessionId,
                "reviewScore" to reviewScore,
                "reviewSummary" to reviewSummary
            )
        ))
    }

    suspend fun consumeMinutes(minutes: Int): Result<Any?> {
        // Minutes are passed through as given, with no range check here.
        return request("/api/member-sync", mapOf(
            "action" to "consumeMinutes",
            "data" to mapOf(
                "userId" to userId,
                "minutes" to minutes
            )
        ))
    }

    suspend fun createOrganization(name: String, description: String): Result<Any?> {
        return request("/api/org", mapOf(
            "action" to "create",
            "data" to mapOf(
                "userId" to userId,
                "name" to name,
                "description" to description
            )
        ))
    }

    suspend fun createSubOrg(parentOrgId: String, name: String, description: String): Result<Any?> {
        // Same path as createOrganization; "createSub" and the extra parentOrgId are what make
        // this a child organization.
        return request("/api/org", mapOf(
            "action" to "createSub",
            "data" to mapOf(
                "userId" to userId,
                "parentOrgId" to parentOrgId,
                "name" to name,
                "description" to description
            )
        ))
    }

    // The caller's task fields are merged after the user id
    suspend fun createTask(taskData: Map<String, Any?>): Result<Any?> {
        // On duplicate keys Map.plus keeps the right-hand value, so a "userId" entry in taskData
        // replaces this client's userId in what is sent.
        return request("/api/task", mapOf(
            "action" to "create",
            "data" to (mapOf(
                "userId" to userId
            ) + taskData)
        ))
    }

    suspend fun deleteAiConfig(configId: String): Result<Any?> {
        return request("/api/ai-config", mapOf(
            "action" to "delete",
            "data" to mapOf(
                "userId" to userId,
                "configId" to configId
            )
        ))
    }

    suspend fun deleteKbDocument(orgId: String, docId: String): Result<Any?> {
        return request("/api/knowledge-base", mapOf(
            "action" to "deleteDoc",
            "data" to mapOf(
                "userId" to userId,
                "orgId" to orgId,
                "docId" to docId
            )
        ))
    }

}
