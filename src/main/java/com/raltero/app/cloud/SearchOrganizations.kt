/*
 * Sends a search action with userId and keyword fields to /api/org via request.
 */
package com.raltero.app.cloud

suspend fun CloudService.searchOrganizations(): Result<Any?> = request("/api/org", mapOf("action" to "search", "data" to mapOf("userId" to userId, "keyword" to null)))
