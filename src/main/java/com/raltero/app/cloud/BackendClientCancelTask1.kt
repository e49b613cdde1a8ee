/*
 * Asks the task endpoint to cancel taskId, sending the caller's userId with it.
 */
package com.raltero.app.cloud

suspend fun CloudService.cancelTask(taskId: String): Result<Map<String, Any?>> {
    return callFunction("/api/task", mapOf(
        "action" to "cancel",
        "data" to mapOf("userId" to userId, "taskId" to taskId)
    ))
}
