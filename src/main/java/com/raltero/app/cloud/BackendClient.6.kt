package com.raltero.app.cloud

/**
 * 后端接口调用：用户、组织、任务与会员同步
 */
object BackendClient {

    /**
     * Only a successful register sets this. Until then every call that sends userId sends an empty
     * string.
     */
    var userId: String = ""
        private set

    /** 用户注册，成功后记录返回的 userId */
    suspend fun register(phone: String, nickname: String, deviceModel: String, deviceSN: String): Result<Any?> {
        val body = mapOf(
            "action" to "register",
            "data" to mapOf("phone" to phone, "nickname" to nickname,
                            "deviceModel" to deviceModel, "deviceSN" to deviceSN)
        )
        val resp = request("/api/user-auth", body)
        // A success payload is cast to a map. A missing or non-string userId sets userId back to
        // empty, even if an earlier registration had set it.
        resp.onSuccess { userId = (it as Map<*, *>)["userId"] as? String ?: "" }
        return resp
    }

    /** TTS秒数上报 */
    suspend fun reportTtsSeconds(seconds: Int): Result<Any?> {
        val body = mapOf("action" to "reportTtsSeconds", "data" to mapOf("userId" to userId, "seconds" to seconds))
        return request("/api/member-sync", body)
    }

    /** 组织：更换邀请码 */
    suspend fun regenerateInviteCode(orgId: String): Result<Any?> {
        val body = mapOf("action" to "regenerateInviteCode", "data" to mapOf("userId" to userId, "orgId" to orgId))
        return request("/api/org", body)
    }

    /** 移除设备白名单 */
    suspend fun removeDeviceWhitelist(deviceModel: String): Result<Any?> {
        // Unlike the other calls, this sends only the device model and no userId.
        val body = mapOf("action" to "removeDeviceWhitelist", "data" to mapOf("deviceModel" to deviceModel))
        return request("/api/user-auth", body)
    }

    /** 组织：加入申请 */
    suspend fun requestJoinOrg(orgId: String, message: String): Result<Any?> {
        val body = mapOf("action" to "requestJoin", "data" to mapOf("userId" to userId, "orgId" to orgId, "message" to message))
        return request("/api/org", body)
    }

    /** 组织：会员移出 */
    suspend fun removeMember(orgId: String, memberId: String): Result<Any?> {
        val body = mapOf("action" to "removeMember", "data" to mapOf("userId" to userId, "orgId" to orgId, "memberId" to memberId))
        return request("/api/org", body)
    }

    /** 组织：用量上报 */
    suspend fun recordOrgUsage(orgId: String, usageType: String, durationSeconds: Long, detail: Map<String, Any>?): Result<Any?> {
        // detail may be null; the key is still sent with a null value.
        val body = mapOf("action" to "recordUsage", "data" to mapOf(
            "userId" to userId, "orgId" to orgId, "usageType" to usageType,
            "durationSeconds" to durationSeconds, "detail" to detail
        ))
        return request("/api/org", body)
    }

    /** 组织：审核加入申请 */
    suspend fun reviewJoinRequest(requestId: String, approved: Boolean, reason: String?): Result<Any?> {
        // reason may be null, for example when approving; the key is kept either way.
        val body = mapOf("action" to "reviewJoin", "data" to mapOf("userId" to userId, "requestId" to requestId, "approved" to approved, "reason" to reason))
        return request("/api/org", body)
    }

    /** 任务审核 */
    suspend fun reviewTask(taskId: String, adminReview: Map<String, Any>): Result<Any?> {
        val body = mapOf("action" to "review", "data" to mapOf("userId" to userId, "taskId" to taskId, "adminReview" to adminReview))
        return request("/api/task", body)
    }
}
