/*
 * Sends the saveCategory action with the current userId to /api/admin-config through request,
 * returning its Result.
 */
package com.raltero.app.cloud

suspend fun CloudService.saveAdminCategoryConfig(): Result<Any?> = request("/api/admin-config", mapOf("action" to "saveCategory", "data" to mapOf("userId" to userId, "category" to null, "config" to null)))
