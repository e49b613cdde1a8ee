/*
 * Sends the whole phone list with one shared minutes value as a single addMinutes request to
 * admin-stats, along with userId.
 */
package com.raltero.app.cloud

suspend fun CloudService.addMinutesByPhone(phones: List<String>, minutes: Int): Result<Map<String, Any?>> {
    return callFunction("/api/admin-stats", mapOf(
        "action" to "addMinutes",
        "data" to mapOf("userId" to userId, "phones" to phones, "minutes" to minutes)
    ))
}
