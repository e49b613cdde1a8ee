/*
 * Asks the task endpoint to accept taskId for the current userId, passing back callFunction's
 * Result as is.
 */
package com.raltero.app.cloud

suspend fun CloudService.acceptTask(taskId: String): Result<Map<String, Any?>> {
    return callFunction("/api/task", mapOf(
        "action" to "accept",
        "data" to mapOf("userId" to userId, "taskId" to taskId)
    ))
}
