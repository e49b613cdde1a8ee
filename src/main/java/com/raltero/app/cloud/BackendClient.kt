/*
 * Turns each backend operation into a suspend call that pairs an endpoint path with a body map and
 * passes both to the private request, which forwards them to CloudService.callFunction. Most
 * bodies hold an action name next to a data map. Many paths are shared, so the path and the action
 * together pick the server operation. The only state is userId. Login, register and deviceLogin
 * write it from a successful response, and most other calls copy it into their data map, so one of
 * those three should succeed first. Results come back unchanged, except in getApiKey, which
 * narrows the map to a single string.
 */
package com.raltero.app.cloud

/**
 * BackendClient — 统一收口后端接口调用。
 *
 * 所有公开方法返回 Result，成功时携带接口返回的数据。
 *
 * 云端后端客户端：封装云端交互：AI 代理、报告生成、设备登录、声纹配置与管理后台接口，
 * 获取云服务配置/密钥；用户、组织、任务与会员同步。
 *
 * Each call sends an "action" name plus a "data" map that starts with userId, and hands back
 * request's Result unchanged. Several calls share one path (four use /api/session-sync, three use
 * /api/org), so the action string alone picks the operation.
 */
object BackendClient {

    /** 当前用户 ID（登录后设置），由 login / register / deviceLogin 接口赋值 */
    var userId: String = ""
        /**
         * Only a successful login, register or deviceLogin assigns this, so any call made before
         * one sends the initial value as its userId.
         */
        private set

    /**
     * Sent as "userId" in each payload below except the device whitelist request: the id that
     * login, register or deviceLogin recorded.
     */
    private val authToken: String get() = userId

    /**
     * Like most calls below, this hands request's Result straight to the caller, widened to Any?.
     * Nothing here retries, logs or inspects a failure.
     */
    suspend fun checkAdminWhitelist(): Result<Any?> {
        return request("/api/admin-stats", mapOf(
            "action" to "checkWhitelist",
            "data" to mapOf(
                "userId" to userId
            )
        ))
    }

    /**
     * The data map holds only the stored userId, so which profiles are cleared depends entirely on
     * the last successful login, register or deviceLogin.
     */
    suspend fun clearSpeakerProfiles(): Result<Any?> {
        return request("/api/speaker-profile", mapOf(
            "action" to "clear",
            "data" to mapOf(
                "userId" to userId
            )
        ))
    }

    /**
     * All four arguments go into the data map under their own names. reviewScore travels as a
     * number, not as text.
     */
    suspend fun completeTask(
        taskId: String,
        sessionId: String,
        reviewScore: Int,
        reviewSummary: String
    ): Result<Any?> {
        return request("/api/task", mapOf(
            "action" to "complete",
            "data" to mapOf(
                "userId" to userId,
                "taskId" to taskId,
                "sessionId" to sessionId,
                "reviewScore" to reviewScore,
                "reviewSummary" to reviewSummary
            )
        ))
    }

    /**
     * minutes goes out exactly as passed, with no range check in this method.
     */
    suspend fun consumeMinutes(minutes: Int): Result<Any?> {
        return request("/api/member-sync", mapOf(
            "action" to "consumeMinutes",
            "data" to mapOf(
                "userId" to userId,
                "minutes" to minutes
            )
        ))
    }

    /**
     * createSubOrg uses the same /api/org path. Only the action and the extra parentOrgId key tell
     * the two requests apart.
     */
    suspend fun createOrganization(name: String, description: String): Result<Any?> {
        return request("/api/org", mapOf(
            "action" to "create",
            "data" to mapOf(
                "userId" to userId,
                "name" to name,
                "description" to description
            )
        ))
    }

    /**
     * parentOrgId is sent as given. No lookup here confirms that it names an organization the user
     * belongs to.
     */
    suspend fun createSubOrg(parentOrgId: String, name: String, description: String): Result<Any?> {
        return request("/api/org", mapOf(
            "action" to "createSub",
            "data" to mapOf(
                "userId" to userId,
                "parentOrgId" to parentOrgId,
                "name" to name,
                "description" to description
            )
        ))
    }

    // The caller's task fields are merged after the user id
    suspend fun createTask(taskData: Map<String, Any?>): Result<Any?> {
        // Map addition keeps the right-hand value when a key appears twice, so a userId inside
        // taskData replaces the logged-in id. For example, with userId u1 and taskData {userId:
        // u2, title: t}, data becomes {userId: u2, title: t}.
        return request("/api/task", mapOf(
            "action" to "create",
            "data" to (mapOf(
                "userId" to userId
            ) + taskData)
        ))
    }

    /**
     * configId is the only field besides userId. The delete action is told apart from
     * getAiConfigs' list action on the same /api/ai-config path.
     */
    suspend fun deleteAiConfig(configId: String): Result<Any?> {
        return request("/api/ai-config", mapOf(
            "action" to "delete",
            "data" to mapOf(
                "userId" to userId,
                "configId" to configId
            )
        ))
    }

    /**
     * Shares /api/knowledge-base with the stats, listing, storage and processing calls further
     * down, so the deleteDoc action alone selects the removal.
     */
    suspend fun deleteKbDocument(orgId: String, docId: String): Result<Any?> {
        return request("/api/knowledge-base", mapOf(
            "action" to "deleteDoc",
            "data" to mapOf(
                "userId" to userId,
                "orgId" to orgId,
                "docId" to docId
            )
        ))
    }

    /**
     * 生成結構化教研報告（/api/ai-proxy, action=report）。
     * 将会话消息发送至云端 AI 代理。
     *
     * @param messages 会话中的对话消息列表
     * @param scene 课堂场景标识
     */
    suspend fun generateReport(messages: List<Map<String, String>>, scene: String?): Result<Map<String, Any?>> {
        // Unlike the calls around it, this data map has no userId. The scene key is present even
        // when its value is null.
        val data = mapOf(
            "messages" to messages,
            "scene" to scene
        )
        return request("/api/ai-proxy", mapOf(
            "action" to "report",
            "data" to data
        ))
    }

    /**
     * 拉取 AI 配置列表（/api/ai-config, action=list）。
     * 未指定机构时 orgId 传空字符串。
     */
    suspend fun getAiConfigs(orgId: String?): Result<Map<String, Any?>> {
        // A non-null orgId passes through as is, even when blank, so the key always carries a
        // string.
        val data = mapOf(
            "userId" to userId,
            "orgId" to (orgId ?: "")
        )
        return request("/api/ai-config", mapOf(
            "action" to "list",
            "data" to data
        ))
    }

    /**
     * 设备免注册登录（/api/user-auth, action=deviceLogin）。
     * 携带 deviceModel/deviceSN，成功后缓存 userId 供后续 API 调用使用。
     */
    suspend fun deviceLogin(deviceModel: String, deviceSN: String): Result<Map<String, Any?>> {
        // No userId goes in here, because this call is the one that supplies it.
        val data = mapOf(
            "deviceModel" to deviceModel,
            "deviceSN" to deviceSN
        )
        val result = request("/api/user-auth", mapOf(
            "action" to "deviceLogin",
            "data" to data
        ))
        // The block runs only on success and before the return, so the caller already sees the new
        // userId. A response with no string userId sets it to the empty string and replaces any
        // earlier id. A failure leaves userId unchanged.
        result.onSuccess { map ->
            userId = map["userId"] as? String ?: ""
        }
        return result
    }

    /**
     * 下载声纹配置（/api/speaker-profile, action=download）。
     */
    suspend fun downloadSpeakerProfiles(): Result<Map<String, Any?>> {
        // Same path as clearSpeakerProfiles, with the download action and the same userId-only
        // data map.
        val data = mapOf(
            "userId" to userId
        )
        return request("/api/speaker-profile", mapOf(
            "action" to "download",
            "data" to data
        ))
    }

    /**
     * 获取管理后台统计数据（/api/admin-stats, action=getAllUsersStats）。
     */
    suspend fun getAllUsersStats(): Result<Map<String, Any?>> {
        val data = mapOf(
            "userId" to userId
        )
        return request("/api/admin-stats", mapOf(
            "action" to "getAllUsersStats",
            "data" to data
        ))
    }

    /**
     * 获取全部管理配置项（/api/admin-config, action=getAll）。
     */
    suspend fun getAdminAllConfigs(): Result<Map<String, Any?>> {
        // This builds the same path, action and data as getAsrEngineConfig, so the two requests
        // are identical and only their declared Result types differ.
        val data = mapOf(
            "userId" to userId
        )
        return request("/api/admin-config", mapOf(
            "action" to "getAll",
            "data" to data
        ))
    }

    /**
     * 按分类获取管理配置（/api/admin-config, action=getCategory）。
     */
    suspend fun getAdminCategoryConfig(category: String): Result<Map<String, Any?>> {
        // category goes inside the data map, not in the path, so every category read shares one
        // endpoint.
        val data = mapOf(
            "userId" to userId,
            "category" to category
        )
        return request("/api/admin-config", mapOf(
            "action" to "getCategory",
            "data" to data
        ))
    }

    /**
     * 解散机构（/api/org, action=dissolve）。
     */
    suspend fun dissolveOrganization(orgId: String): Result<Map<String, Any?>> {
        // The dissolve action shares /api/org with create, join, leave and the member calls. The
        // path alone does not identify the operation.
        val data = mapOf(
            "userId" to userId,
            "orgId" to orgId
        )
        return request("/api/org", mapOf(
            "action" to "dissolve",
            "data" to data
        ))
    }

    /**
     * 删除指定机构的 API 配置（/api/org-api-config, action=delete）。
     */
    suspend fun deleteOrgApiConfig(orgId: String): Result<Map<String, Any?>> {
        // orgId is the only target key, so the request is scoped to one organization's API
        // configuration.
        val data = mapOf(
            "userId" to userId,
            "orgId" to orgId
        )
        return request("/api/org-api-config", mapOf(
            "action" to "delete",
            "data" to data
        ))
    }

    /**
     * 分页获取全部会话记录（/api/session/admin/all）。
     */
    suspend fun getAdminAllSessionRecords(page: Int, pageSize: Int): Result<Map<String, Any?>> {
        // This data map is sent as the whole body, with no action wrapper. Paging travels in the
        // query string instead.
        val data = mapOf(
            "userId" to userId
        )
        // Both numbers are put into the path by string templates. For example, page 2 and pageSize
        // 50 give /api/session/admin/all?page=2&pageSize=50. Int values need no escaping.
        return request("/api/session/admin/all?page=$page&pageSize=$pageSize", data)
    }

    /**
     * 获取 API Key
     */
    suspend fun getApiKey(): Result<String> {
        // The body carries only a fixed clientVersion and no userId, so this call does not depend
        // on an earlier login.
        val res = request("/api/get-api-key", mapOf("clientVersion" to "263"))
        // On failure the original exception is wrapped in a new Result. exceptionOrNull is
        // non-null for any failed Result, so the !! does not throw here.
        return if (res.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            val data = res.getOrNull() as Map<String, Any?>
            // If the map has no apiKey, or it is not a String, the method still returns
            // Result.success with an empty string. isSuccess alone therefore does not prove that a
            // key arrived.
            val key = data["apiKey"] as? String ?: ""
            Result.success(key)
        } else Result.failure(res.exceptionOrNull()!!)
    }

    /**
     * 获取 COS 上传配置
     */
    suspend fun getCosUploadUrl(fileName: String, contentType: String): Result<Any> {
        // authToken only reads userId, so this sends the same id that the other calls send
        // directly. fileName and contentType pass through unchanged.
        return request("/api/cos-upload", mapOf("action" to "getUploadUrl", "data" to mapOf("userId" to authToken, "fileName" to fileName, "contentType" to contentType)))
    }

    /**
     * 获取知识库存储配置
     */
    suspend fun getKbStorageConfig(orgId: String): Result<Any> {
        // This call and getKbStats and getKbDocuments below send the same userId and orgId pair.
        // Only the action string differs between the three.
        return request("/api/knowledge-base", mapOf("action" to "getStorageConfig", "data" to mapOf("userId" to authToken, "orgId" to orgId)))
    }

    /**
     * 获取知识库统计
     */
    suspend fun getKbStats(orgId: String): Result<Any> {
        return request("/api/knowledge-base", mapOf("action" to "stats", "data" to mapOf("userId" to authToken, "orgId" to orgId)))
    }

    /**
     * 获取知识库文档列表
     */
    suspend fun getKbDocuments(orgId: String): Result<Any> {
        return request("/api/knowledge-base", mapOf("action" to "listDocs", "data" to mapOf("userId" to authToken, "orgId" to orgId)))
    }

    /**
     * 获取 ASR 引擎配置
     */
    suspend fun getAsrEngineConfig(): Result<Any> {
        // Reads the whole admin-config set rather than one category. getAdminCategoryConfig is the
        // filtered read.
        return request("/api/admin-config", mapOf("action" to "getAll", "data" to mapOf("userId" to authToken)))
    }

    /**
     * 获取 API 调用日志
     */
    suspend fun getApiCallLogs(page: Int = 1, pageSize: Int = 30): Result<Any> {
        // orgId is fixed to an empty string. Called with the defaults, the request asks for page 1
        // with 30 entries.
        return request("/api/api-logs", mapOf("action" to "list", "data" to mapOf("userId" to authToken, "orgId" to "", "page" to page, "pageSize" to pageSize)))
    }

    /**
     * 获取 API 调用统计
     */
    suspend fun getApiCallStats(days: Int = 7): Result<Any> {
        // days defaults to 7 and goes out as given. It shares /api/api-logs with getApiCallLogs
        // and differs only by the stats action.
        return request("/api/api-logs", mapOf("action" to "stats", "data" to mapOf("userId" to authToken, "orgId" to "", "days" to days)))
    }

    /**
     * 获取设备白名单
     */
    suspend fun getDeviceWhitelist(): Result<Any> {
        // The data map is empty, so no userId travels with this request and it can run before any
        // login.
        return request("/api/user-auth", mapOf("action" to "getDeviceWhitelist", "data" to emptyMap<String, Any?>()))
    }

    suspend fun getOrgSessionRecords() = request(
        "/api/session-sync",
        mapOf(
            "action" to "listSessions",
            "data" to mapOf("userId" to userId, "orgId" to null, "page" to 0, "pageSize" to 0)
        )
    )

    suspend fun getOrgUsers() = request(
        "/api/org",
        mapOf(
            "action" to "getOrgUsers",
            "data" to mapOf("userId" to userId, "orgId" to null)
        )
    )

    suspend fun getPendingJoinRequests() = request(
        "/api/org",
        mapOf(
            "action" to "pendingRequests",
            "data" to mapOf("userId" to userId, "orgId" to null)
        )
    )

    suspend fun getSessionDetail() = request(
        "/api/session-sync",
        mapOf(
            "action" to "getSessionDetail",
            "data" to mapOf("userId" to userId, "sessionId" to null)
        )
    )

    suspend fun getSessionUsers() = request(
        "/api/session-sync",
        mapOf(
            "action" to "listSessionUsers",
            "data" to mapOf("userId" to userId, "orgId" to null)
        )
    )

    suspend fun getSubOrgs() = request(
        "/api/org",
        mapOf(
            "action" to "getSubOrgs",
            "data" to mapOf("userId" to userId, "parentOrgId" to null)
        )
    )

    suspend fun getSubordinateVisits() = request(
        "/api/session-sync",
        mapOf(
            "action" to "getSubordinateVisits",
            "data" to mapOf("userId" to userId, "managedOrgPath" to null)
        )
    )

    suspend fun getSuggestion() = request(
        "/api/ai-proxy",
        mapOf(
            "action" to "suggestion",
            "data" to mapOf("messages" to null, "scene" to null, "role" to null)
        )
    )

    suspend fun getSystemMessages() = request(
        "/api/system-message",
        mapOf(
            "action" to "list",
            "data" to mapOf("userId" to userId, "lastId" to null, "limit" to 0)
        )
    )

    // ──── 用户认证 ────

    /** 登录，成功后记录返回的用户 ID */
    suspend fun login(phone: String, deviceModel: String, deviceSN: String): Result<Map<String, Any?>> {
        // Like register and deviceLogin, this payload identifies the user by phone and device
        // rather than by userId.
        val result = request("/api/user-auth", mapOf("action" to "login", "data" to mapOf("phone" to phone, "deviceModel" to deviceModel, "deviceSN" to deviceSN)))
        // Same update rule as deviceLogin: only a success writes userId, and a missing or
        // non-string id becomes the empty string.
        result.onSuccess { body -> userId = body["userId"] as? String ?: "" }
        return result
    }

    // ──── 系统消息 ────

    /** 标记消息已读 */
    suspend fun markSystemMessageRead(messageId: String): Result<Map<String, Any?>> {
        // Marks one message. markAllSystemMessagesRead uses the same path with no message id.
        return request("/api/system-message", mapOf("action" to "markRead", "data" to mapOf("userId" to userId, "messageId" to messageId)))
    }

    /** 标记全部已读 */
    suspend fun markAllSystemMessagesRead(): Result<Map<String, Any?>> {
        return request("/api/system-message", mapOf("action" to "markAllRead", "data" to mapOf("userId" to userId)))
    }

    // ──── 语音引擎配置 ────

    /** 初始化语音引擎配置 */
    suspend fun initAsrEngineConfig(): Result<Map<String, Any?>> {
        // Shares /api/admin-config with getAdminAllConfigs and getAdminCategoryConfig, and the
        // initDefaults action alone separates it from them.
        return request("/api/admin-config", mapOf("action" to "initDefaults", "data" to mapOf("userId" to userId)))
    }

    // ──── 企业/组织 ────

    /** 加入组织 */
    suspend fun joinOrganization(inviteCode: String): Result<Map<String, Any?>> {
        // The organization is named only through inviteCode. No orgId is sent, unlike
        // leaveOrganization and requestJoinOrg.
        return request("/api/org", mapOf("action" to "join", "data" to mapOf("userId" to userId, "inviteCode" to inviteCode)))
    }

    /** 退出组织 */
    suspend fun leaveOrganization(orgId: String): Result<Map<String, Any?>> {
        return request("/api/org", mapOf("action" to "leave", "data" to mapOf("userId" to userId, "orgId" to orgId)))
    }

    /** 查询共享内容 */
    suspend fun listSharedItems(orgId: String, page: Int = 1, pageSize: Int = 20): Result<Map<String, Any?>> {
        // page and pageSize default to 1 and 20 and travel inside the data map.
        // getAdminAllSessionRecords instead carries its paging in the query string.
        return request("/api/session-sync", mapOf("action" to "listSharedItems", "data" to mapOf("userId" to userId, "orgId" to orgId, "page" to page, "pageSize" to pageSize)))
    }

    // ──── 任务通知 ────

    /** 标记通知已读 */
    suspend fun markNotificationRead(notificationId: String): Result<Map<String, Any?>> {
        // This goes to /api/task, not /api/system-message, so task notifications and system
        // messages are marked read through different paths.
        return request("/api/task", mapOf("action" to "markNotificationRead", "data" to mapOf("userId" to userId, "notificationId" to notificationId)))
    }

    // ──── 知识库文档处理 ────

    /** 触发知识库文档处理 */
    suspend fun processKbDocument(orgId: String, fileName: String, fileUrl: String, title: String, storageProvider: String): Result<Map<String, Any?>> {
        // All six fields are sent as plain strings under their parameter names.
        return request("/api/knowledge-base", mapOf("action" to "processDoc", "data" to mapOf("userId" to userId, "orgId" to orgId, "fileName" to fileName, "fileUrl" to fileUrl, "title" to title, "storageProvider" to storageProvider)))
    }

    /** 用户注册，成功后记录返回的 userId */
    suspend fun register(phone: String, nickname: String, deviceModel: String, deviceSN: String): Result<Any?> {
        // Like login, the body names the user by phone and device and has no userId. It adds a
        // nickname.
        val body = mapOf(
            "action" to "register",
            "data" to mapOf("phone" to phone, "nickname" to nickname,
                            "deviceModel" to deviceModel, "deviceSN" to deviceSN)
        )
        val resp = request("/api/user-auth", body)
        // userId is updated by the same rule as login and deviceLogin: only on success, and to the
        // empty string when the response has no string userId.
        resp.onSuccess { userId = (it as Map<*, *>)["userId"] as? String ?: "" }
        return resp
    }

    /** TTS秒数上报 */
    suspend fun reportTtsSeconds(seconds: Int): Result<Any?> {
        // Uses /api/member-sync, the same path as consumeMinutes. The reportTtsSeconds action
        // separates the two.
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
        // Carries only deviceModel and no userId, matching getDeviceWhitelist.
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
        // memberId names the member to remove. userId is sent beside it, so the request identifies
        // both the acting user and the target.
        val body = mapOf("action" to "removeMember", "data" to mapOf("userId" to userId, "orgId" to orgId, "memberId" to memberId))
        return request("/api/org", body)
    }

    /** 组织：用量上报 */
    suspend fun recordOrgUsage(orgId: String, usageType: String, durationSeconds: Long, detail: Map<String, Any>?): Result<Any?> {
        // detail may be null and is then sent as a null-valued key. durationSeconds is a Long, so
        // values beyond the Int range keep their full size.
        val body = mapOf("action" to "recordUsage", "data" to mapOf(
            "userId" to userId, "orgId" to orgId, "usageType" to usageType,
            "durationSeconds" to durationSeconds, "detail" to detail
        ))
        return request("/api/org", body)
    }

    /** 组织：审核加入申请 */
    suspend fun reviewJoinRequest(requestId: String, approved: Boolean, reason: String?): Result<Any?> {
        // approved is a Boolean. A null reason still puts a reason key into the data map.
        val body = mapOf("action" to "reviewJoin", "data" to mapOf("userId" to userId, "requestId" to requestId, "approved" to approved, "reason" to reason))
        return request("/api/org", body)
    }

    /** 任务审核 */
    suspend fun reviewTask(taskId: String, adminReview: Map<String, Any>): Result<Any?> {
        // adminReview is nested as a single map under its own key, instead of being merged into
        // data the way createTask merges its fields.
        val body = mapOf("action" to "review", "data" to mapOf("userId" to userId, "taskId" to taskId, "adminReview" to adminReview))
        return request("/api/task", body)
    }

    // ──── 内部通用请求 ────

    private suspend fun request(path: String, body: Map<String, Any?>): Result<Map<String, Any?>> {
        // CloudService.callFunction is the sender: POST JSON, code 0 gives the data map
        return CloudService.callFunction(path, body)
    }
}
