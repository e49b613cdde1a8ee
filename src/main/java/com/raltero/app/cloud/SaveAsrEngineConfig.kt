/*
 * Sends saveCategory for the asr_local category, tagged with userId, to /api/admin-config via
 * request.
 */
package com.raltero.app.cloud

suspend fun CloudService.saveAsrEngineConfig(): Result<Any?> = request("/api/admin-config", mapOf("action" to "saveCategory", "data" to mapOf("userId" to userId, "category" to "asr_local", "config" to null)))
