/*
 * Sends orgId, a phone number and the caller's userId to the org endpoint's addMemberByPhone
 * action.
 */
package com.raltero.app.cloud

suspend fun CloudService.addMemberByPhone(orgId: String, phone: String): Result<Map<String, Any?>> {
    return callFunction("/api/org", mapOf(
        "action" to "addMemberByPhone",
        "data" to mapOf("userId" to userId, "orgId" to orgId, "phone" to phone)
    ))
}
