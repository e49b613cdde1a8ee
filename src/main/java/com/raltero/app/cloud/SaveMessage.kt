/*
 * Sends a saveMessage action carrying userId and session fields to /api/member-sync through
 * request.
 */
package com.raltero.app.cloud

suspend fun CloudService.saveMessage(): Result<Any?> = request("/api/member-sync", mapOf("action" to "saveMessage", "data" to mapOf("userId" to userId, "sessionId" to null, "message" to null)))
