/*
 * Sends cancelShare with the caller's userId and shareId to the session-sync endpoint.
 */
package com.raltero.app.cloud

suspend fun CloudService.cancelShare(shareId: String): Result<Map<String, Any?>> {
    return callFunction("/api/session-sync", mapOf(
        "action" to "cancelShare",
        "data" to mapOf("userId" to userId, "shareId" to shareId)
    ))
}
