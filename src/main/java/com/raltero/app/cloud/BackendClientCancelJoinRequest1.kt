/*
 * Sends the caller's userId and requestId to the org endpoint's cancelJoinRequest action and
 * returns that call's Result.
 */
package com.raltero.app.cloud

suspend fun CloudService.cancelJoinRequest(requestId: String): Result<Map<String, Any?>> {
    return callFunction("/api/org", mapOf(
        "action" to "cancelJoinRequest",
        "data" to mapOf("userId" to userId, "requestId" to requestId)
    ))
}
