package com.raltero.app.cloud

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun CloudService.getTaskAcceptanceStats(taskId: String): Result<Any?> {
    val params = mapOf("action" to "acceptanceStats", "data" to mapOf("userId" to this.userId, "taskId" to taskId))
    return this.request("/api/task", params)
}

suspend fun CloudService.getTaskDetail(taskId: String): Result<Any?> {
    val params = mapOf("action" to "detail", "data" to mapOf("userId" to this.userId, "taskId" to taskId))
    return this.request("/api/task", params)
}

suspend fun CloudService.getTaskNotifications(orgId: String): Result<Any?> {
    val params = mapOf("action" to "getNotifications", "data" to mapOf("userId" to this.userId, "orgId" to orgId))
    return this.request("/api/task", params)
}

suspend fun CloudService.getTasks(orgId: String, filters: Map<String, Any?>): Result<Any?> {
    val dataBuilder = mutableMapOf<String, Any?>()
    dataBuilder["userId"] = this.userId
    dataBuilder["orgId"] = orgId
    // Extra filter entries are merged over the base request data
    dataBuilder.putAll(filters)
    // Because filters go in last, a filter keyed "userId" or "orgId" replaces the value set above.
    val params = mapOf("action" to "list", "data" to dataBuilder)
    return this.request("/api/task", params)
}

suspend fun CloudService.getUnreadNotificationCount(orgId: String): Result<Any?> {
    val params = mapOf("action" to "getUnreadNotificationCount", "data" to mapOf("userId" to this.userId, "orgId" to orgId))
    return this.request("/api/task", params)
}

suspend fun CloudService.getUserDetail(targetUserId: String, page: Int, pageSize: Int): Result<Any?> {
    // page and pageSize are sent exactly as given, with no range check here.
    val params = mapOf("action" to "getUserDetail", "data" to mapOf("userId" to this.userId, "targetUserId" to targetUserId, "page" to page, "pageSize" to pageSize))
    return this.request("/api/admin-stats", params)
}

suspend fun CloudService.getVisitStats(managedOrgPath: String): Result<Any?> {
    val params = mapOf("action" to "getVisitStats", "data" to mapOf("userId" to this.userId, "managedOrgPath" to managedOrgPath))
    return this.request("/api/session-sync", params)
}

/**
 * Runs on Dispatchers.IO because execute() blocks the calling thread. Every outcome, including
 * thrown exceptions, comes back as a Result rather than being thrown.
 */
suspend fun CloudService.httpGet(url: String): Result<String> = withContext(Dispatchers.IO) {
    try {
        // A malformed url makes the builder throw, which the catch below turns into a failure.
        val request = Request.Builder().url(url).get().build()
        val response = this@httpGet.httpClient.newCall(request).execute()
        val body = response.body?.string()
        // A non-2xx status or a missing body both fail with only the status code as the message.
        if (!response.isSuccessful || body == null) {
            return@withContext Result.failure(Exception("HTTP ${response.code}"))
        }
        Result.success(body)
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun CloudService.initAdminDefaults(): Result<Any?> {
    val params = mapOf("action" to "initDefaults", "data" to mapOf("userId" to this.userId))
    return this.request("/api/admin-config", params)
}
