/*
 * Sends a device model and remark to the user-auth addDeviceWhitelist action; unlike the other
 * calls here, its payload has no userId.
 */
package com.raltero.app.cloud

suspend fun CloudService.addDeviceWhitelist(deviceModel: String, remark: String): Result<Map<String, Any?>> {
    return callFunction("/api/user-auth", mapOf(
        "action" to "addDeviceWhitelist",
        "data" to mapOf(
            "deviceModel" to deviceModel,
            "remark" to remark
        )
    ))
}
