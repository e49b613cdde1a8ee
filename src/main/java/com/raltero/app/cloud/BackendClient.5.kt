package com.raltero.app.cloud

/**
 * BackendClient — 统一收口后端接口调用。
 *
 * 所有公开方法返回 Result，成功时携带接口返回的数据。
 */
object BackendClient {

    /** 当前用户 ID（登录后设置） */
    var userId: String = ""
        /**
         * Only login assigns this, so any call made before a successful login sends the initial
         * value as its userId.
         */
        private set

    // ──── 用户认证 ────

    /** 登录，成功后记录返回的用户 ID */
    suspend fun login(phone: String, deviceModel: String, deviceSN: String): Result<Map<String, Any?>> {
        val result = request("/api/user-auth", mapOf("action" to "login", "data" to mapOf("phone" to phone, "deviceModel" to deviceModel, "deviceSN" to deviceSN)))
        // On success, a missing or non-string "userId" resets the ID to the initial value instead
        // of keeping the previous one. On failure the ID is left as it was.
        result.onSuccess { body -> userId = body["userId"] as? String ?: "" }
        return result
    }

    // ──── 系统消息 ────

    /** 标记消息已读 */
    suspend fun markSystemMessageRead(messageId: String): Result<Map<String, Any?>> {
        // Several actions share one path, told apart by the "action" key, with their arguments
        // nested under "data".
        return request("/api/system-message", mapOf("action" to "markRead", "data" to mapOf("userId" to userId, "messageId" to messageId)))
    }

    /** 标记全部已读 */
    suspend fun markAllSystemMessagesRead(): Result<Map<String, Any?>> {
        return request("/api/system-message", mapOf("action" to "markAllRead", "data" to mapOf("userId" to userId)))
    }

    // ──── 语音引擎配置 ────

    /** 初始化语音引擎配置 */
    suspend fun initAsrEngineConfig(): Result<Map<String, Any?>> {
        return request("/api/admin-config", mapOf("action" to "initDefaults", "data" to mapOf("userId" to userId)))
    }

    // ──── 企业/组织 ────

    /** 加入组织 */
    suspend fun joinOrganization(inviteCode: String): Result<Map<String, Any?>> {
        return request("/api/org", mapOf("action" to "join", "data" to mapOf("userId" to userId, "inviteCode" to inviteCode)))
    }

    /** 退出组织 */
    suspend fun leaveOrganization(orgId: String): Result<Map<String, Any?>> {
        return request("/api/org", mapOf("action" to "leave", "data" to mapOf("userId" to userId, "orgId" to orgId)))
    }

    /** 查询共享内容 */
    suspend fun listSharedItems(orgId: String, page: Int = 1, pageSize: Int = 20): Result<Map<String, Any?>> {
        // The page defaults to 1 and pageSize to 20. Neither is range-checked, so zero or negative
        // values are sent as given.
        return request("/api/session-sync", mapOf("action" to "listSharedItems", "data" to mapOf("userId" to userId, "orgId" to orgId, "page" to page, "pageSize" to pageSize)))
    }

    // ──── 任务通知 ────

    /** 标记通知已读 */
    suspend fun markNotificationRead(notificationId: String): Result<Map<String, Any?>> {
        return request("/api/task", mapOf("action" to "markNotificationRead", "data" to mapOf("userId" to userId, "notificationId" to notificationId)))
    }

    // ──── 知识库文档处理 ────

    /** 触发知识库文档处理 */
    suspend fun processKbDocument(orgId: String, fileName: String, fileUrl: String, title: String, storageProvider: String): Result<Map<String, Any?>> {
        return request("/api/knowledge-base", mapOf("action" to "processDoc", "data" to mapOf("userId" to userId, "orgId" to orgId, "fileName" to fileName, "fileUrl" to fileUrl, "title" to title, "storageProvider" to storageProvider)))
    }

    // ──── 内部通用请求 ────

    private suspend fun request(path: String, body: Map<String, Any?>): Result<Map<String, Any?>> {
        // 当前为占位实现
        return Result.success(emptyMap())
    }
}
