/*
 * Sends the save action with userId and orgId fields to /api/org-api-config through request.
 */
package com.raltero.app.cloud

suspend fun CloudService.saveOrgApiConfig(): Result<Any?> = request("/api/org-api-config", mapOf("action" to "save", "data" to mapOf("userId" to userId, "orgId" to null, "config" to null)))
