/*
 * Sends a sendCode action to /api/sms-service; unlike the others here, its data carries no userId.
 */
package com.raltero.app.cloud

suspend fun CloudService.sendSmsCode(): Result<Any?> = request("/api/sms-service", mapOf("action" to "sendCode", "data" to mapOf("phone" to null)))
