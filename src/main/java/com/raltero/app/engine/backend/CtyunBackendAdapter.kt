/*
 * Exposes the app's backend operations as suspend functions over one ApiClient built from the
 * given base URL. Each call maps to one REST path, sends a body map or a query string, and hands
 * back the client's Result as it is. A successful verifySmsCode, login, register or deviceLogin
 * writes the reply's userId into apiClient.sessionId and its token into apiClient.accessToken, and
 * all but register's sibling paths also record the device model and SN used. Those recorded values
 * are what the token refresher set in init, and refreshToken, replay through deviceLogin to get a
 * new token. So a login should succeed before the refresh path is relied on; until then both
 * device fields are empty.
 */
package com.raltero.app.engine.backend

import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.google.gson.Gson
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * AudioTuner 天翼云后端适配器
 * 将 AudioTuner API 映射到现有 ApiClient
 * 底层复用 ApiClient 的 accessToken 刷新机制
 */
class CtyunBackendAdapter(
    ctyunBaseUrl: String
) : BackendMarker {
    /**
     * The one client behind every call in this class; its accessToken and sessionId are the
     * session state that the login methods write and that the authenticated calls depend on.
     */
    val apiClient = ApiClient(ctyunBaseUrl)
    /** Callers read the signed-in user as `backend?.config?.userId`: that is this client. */
    val config: ApiClient get() = apiClient
    private val gson = Gson()
    val baseUrl = ctyunBaseUrl

    // 登录时记录的设备信息
    var deviceModel: String = ""
        /**
         * Only this class writes the device fields, and only from a successful login-type reply;
         * they stay empty strings until then.
         */
        private set
    var deviceSn: String = ""
        private set

    /**
     * Installed at construction, so every refresh the client triggers replays deviceLogin with the
     * stored model and SN as they are, with none of the fallbacks refreshToken applies. It reports
     * success only when the call succeeds and needVerify is not the Boolean true. For example, a
     * reply with no needVerify gives null != true, which counts as refreshed.
     */
    init {
        // 设置 token 刷新回调
        apiClient.tokenRefresher = {
            val data = deviceLogin(deviceModel, deviceSn).getOrNull()
            data != null && data["needVerify"] != true
        }
    }

    /**
     * Replaces the token only; sessionId and the device fields are left as they were, and no
     * request is made.
     */
    fun setToken(value: String) {
        apiClient.accessToken = value
    }

    /**
     * The user id is kept in the client's sessionId field, which is where the login methods and
     * the config getter's callers find it.
     */
    fun setUserId(value: String) {
        apiClient.sessionId = value
    }

    // ========== 认证模块 ==========
    suspend fun sendSmsCode(phone: String, captchaId: String, captchaAnswer: String): Result<Map<String, Any>> =
        apiClient.post("/api/sms/send", mapOf(
            "phone" to phone,
            "captchaToken" to captchaId,
            "captchaInput" to captchaAnswer
        ), requiresAuth = false)

    /**
     * Unauthenticated. Its id and the user's answer go to sendSmsCode, which sends them under the
     * keys captchaToken and captchaInput.
     */
    suspend fun getCaptcha(): Result<Map<String, Any>> =
        apiClient.get("/api/sms/captcha", requiresAuth = false)

    /**
     * Sends the device details under deviceModel and deviceSN, and on success adopts the reply as
     * the new session.
     */
    suspend fun verifySmsCode(
        phone: String, code: String, deviceModel: String, deviceSn: String
    ): Result<Map<String, Any>> {
        val result = apiClient.post("/api/sms/verify", mapOf(
            "phone" to phone,
            "code" to code,
            "deviceModel" to deviceModel,
            "deviceSN" to deviceSn
        ), requiresAuth = false)
        // A missing or non-string userId or token becomes an empty string. So a success reply
        // without a token leaves the client with an empty accessToken, not the previous one.
        result.onSuccess { data ->
            setUserId(data["userId"] as? String ?: "")
            apiClient.accessToken = data["token"] as? String ?: ""
            // The qualifier is needed because the parameters shadow the properties; storing them
            // is what lets a later refresh replay deviceLogin.
            this@CtyunBackendAdapter.deviceModel = deviceModel
            this@CtyunBackendAdapter.deviceSn = deviceSn
            Log.i("CtyunBackend", "sms verify success: userId=${apiClient.sessionId}")
        }
        result.onSuccess { data ->
            setUserId(data["userId"] as? String ?: "")
            apiClient.accessToken = data["token"] as? String ?: ""
            Log.i("CtyunBackendAdapter", "verifySmsCode success: userId=${apiClient.sessionId}")
        }
        return result
    }

    /**
     * Same session handling as verifySmsCode, but no SMS code is sent, so whether this succeeds is
     * decided by the backend.
     */
    suspend fun login(phone: String, deviceModel: String, deviceSn: String): Result<Map<String, Any>> {
        val result = apiClient.post("/api/auth/login", mapOf(
            "phone" to phone,
            "deviceModel" to deviceModel,
            "deviceSN" to deviceSn
        ), requiresAuth = false)
        result.onSuccess { data ->
            setUserId(data["userId"] as? String ?: "")
            apiClient.accessToken = data["token"] as? String ?: ""
            this@CtyunBackendAdapter.deviceModel = deviceModel
            this@CtyunBackendAdapter.deviceSn = deviceSn
        }
        return result
    }

    /**
     * Like login, with a nickname added to the body; a success reply is adopted as the session in
     * the same way.
     */
    suspend fun register(
        phone: String, nickname: String, deviceModel: String, deviceSn: String
    ): Result<Map<String, Any>> {
        val result = apiClient.post("/api/auth/register", mapOf(
            "phone" to phone,
            "nickname" to nickname,
            "deviceModel" to deviceModel,
            "deviceSN" to deviceSn
        ), requiresAuth = false)
        result.onSuccess { data ->
            setUserId(data["userId"] as? String ?: "")
            apiClient.accessToken = data["token"] as? String ?: ""
            this@CtyunBackendAdapter.deviceModel = deviceModel
            this@CtyunBackendAdapter.deviceSn = deviceSn
        }
        return result
    }

    /**
     * 设备自动登录（无需验证码）
     */
    suspend fun deviceLogin(deviceModel: String, deviceSN: String): Result<Map<String, Any>> {
        // Unauthenticated, with the device alone as the credential. This call is what both refresh
        // paths use to get a new token.
        val result = apiClient.post("/api/auth/device-login", mapOf(
            "deviceModel" to deviceModel,
            "deviceSN" to deviceSN
        ), requiresAuth = false)
        // Runs on any successful reply, including one carrying needVerify = true. Such a reply
        // still overwrites sessionId and the token, with empty strings if the reply lacks them,
        // and the callers judge needVerify afterwards.
        result.onSuccess { data ->
            setUserId(data["userId"] as? String ?: "")
            apiClient.accessToken = data["token"] as? String ?: ""
            this@CtyunBackendAdapter.deviceModel = deviceModel
            this@CtyunBackendAdapter.deviceSn = deviceSN
            Log.i("CtyunBackend", "deviceLogin success: userId=${apiClient.sessionId}")
        }
        // onFailure only logs; the same Result, success or failure, is returned to the caller.
        return result.onFailure { Log.e("CtyunBackend", "deviceLogin failed: ${it.message}") }
    }

    // ========== API Key ==========
    suspend fun getApiKey(): Result<String> =
        apiClient.get("/api/ai/api-key", requiresAuth = true).map { data ->
            data["apiKey"] as? String ?: ""
        }

    // ========== AI 配置测试 ==========
    suspend fun testAiConfig(payload: Map<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/ai-config/test", payload, requiresAuth = true)

    // ========== 健康检查 ==========
    suspend fun healthCheck(): Result<Map<String, Any>> =
        apiClient.healthCheck()

    // ========== Admin 配置 ==========
    suspend fun getAdminAllConfigs(): Result<Map<String, Any>> =
        apiClient.get("/api/admin/config/all", requiresAuth = true)

    /**
     * The ASR engine config that saveAsrEngineConfig stores (category "asr_local"), under "config",
     * where the editor, the session and the audio import read it.
     */
    suspend fun getAsrEngineConfig(): Result<Map<String, Any>> =
        getAdminCategoryConfig("asr_local").map { mapOf("config" to it) }

    /**
     * Wraps the map as {key, value} for the generic config path. Category configs go through
     * saveAdminCategoryConfig instead.
     */
    suspend fun saveAdminConfig(key: String, config: LinkedHashMap<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/admin/config", mapOf(
            "key" to key,
            "value" to config
        ), requiresAuth = true)

    /**
     * The body is always {"config": config}, posted to a path chosen by category.
     * getAdminCategoryConfig reads from the same path.
     */
    suspend fun saveAdminCategoryConfig(
        category: String, config: Map<String, Any>
    ): Result<Map<String, Any>> =
        apiClient.post("/api/admin/config/$category", mapOf(
            "config" to config
        ), requiresAuth = true)

    /**
     * Writes the category that getAsrEngineConfig reads back and re-wraps under "config".
     */
    suspend fun saveAsrEngineConfig(config: Map<String, Any>): Result<Map<String, Any>> =
        saveAdminCategoryConfig("asr_local", config)

    /**
     * An empty body; the path alone selects the action.
     */
    suspend fun initAdminDefaults(): Result<Map<String, Any>> =
        apiClient.post("/api/admin/config/init-defaults", emptyMap<String, Any>(), requiresAuth = true)

    // ========== KB 管理 ==========
    suspend fun getKbStats(kbId: String): Result<Map<String, Any>> =
        apiClient.get("/api/knowledge/$kbId/stats", requiresAuth = true)

    /**
     * kbId is placed into the path as is, as in every knowledge call below.
     */
    suspend fun getKbDocuments(kbId: String): Result<Map<String, Any>> =
        apiClient.get("/api/knowledge/$kbId/documents", requiresAuth = true)

    /**
     * The server is given the URL and title; the client itself fetches nothing.
     */
    suspend fun importKbFromUrl(kbId: String, url: String, title: String): Result<Map<String, Any>> =
        apiClient.post("/api/knowledge/$kbId/import-url", mapOf(
            "url" to url,
            "title" to title
        ), requiresAuth = true)

    /**
     * The text travels inline in the JSON body along with the file name and type labels, so no
     * upload slot is used.
     */
    suspend fun depositKbText(
        kbId: String, title: String, content: String,
        fileName: String, fileType: String
    ): Result<Map<String, Any>> =
        apiClient.post("/api/knowledge/$kbId/text", mapOf(
            "title" to title,
            "content" to content,
            "fileName" to fileName,
            "fileType" to fileType
        ), requiresAuth = true)

    /**
     * Same {"config": ...} wrapping as the admin category saves.
     */
    suspend fun saveKbStorageConfig(kbId: String, config: LinkedHashMap<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/knowledge/$kbId/storage-config", mapOf("config" to config), requiresAuth = true)

    /**
     * Read counterpart of saveKbStorageConfig on the same path.
     */
    suspend fun getKbStorageConfig(kbId: String): Result<Map<String, Any>> =
        apiClient.get("/api/knowledge/$kbId/storage-config", requiresAuth = true)

    /**
     * Sends the same wrapped shape as saveKbStorageConfig, but to the test-storage path.
     */
    suspend fun testKbStorageConfig(kbId: String, config: LinkedHashMap<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/knowledge/$kbId/test-storage", mapOf("config" to config), requiresAuth = true)

    /**
     * limit is sent under the key topK.
     */
    suspend fun searchKnowledgeBase(kbId: String, query: String, limit: Int): Result<Map<String, Any>> =
        apiClient.post("/api/knowledge/$kbId/search", mapOf(
            "query" to query,
            "topK" to limit
        ), requiresAuth = true)

    /**
     * Deletion is a POST that names the document in the body, not an HTTP DELETE.
     */
    suspend fun deleteKbDocument(kbId: String, docId: String): Result<Map<String, Any>> =
        apiClient.post("/api/knowledge/$kbId/delete", mapOf("docId" to docId), requiresAuth = true)

    // ========== 诊断记录 ==========
    suspend fun getDiagnosisList(subjectCode: String, page: Int, pageSize: Int): Result<Map<String, Any>> =
        apiClient.get("/api/diagnosis/list?page=$page&pageSize=$pageSize&subjectCode=$subjectCode", requiresAuth = true)

    /**
     * recordStr is sent as a single string under "data"; it is not parsed or checked here.
     */
    suspend fun updateDiagnosisRecord(recordId: String, recordStr: String): Result<Map<String, Any>> =
        apiClient.post("/api/diagnosis/$recordId/update", mapOf(
            "data" to recordStr
        ), requiresAuth = true)

    /**
     * recordId goes into the path unencoded.
     */
    suspend fun getDiagnosisDetail(recordId: String): Result<Map<String, Any>> =
        apiClient.get("/api/diagnosis/$recordId", requiresAuth = true)

    /**
     * days is interpolated as a plain integer.
     */
    suspend fun getDiagnosisSummary(subjectCode: String, days: Int): Result<Map<String, Any>> =
        apiClient.get("/api/diagnosis/summary?subjectCode=$subjectCode&days=$days", requiresAuth = true)

    /**
     * A raw byte upload through the client's own uploadDiagnosis rather than a JSON post;
     * contentType and recordId are handed to it as given.
     */
    suspend fun saveDiagnosisRecord(data: ByteArray, contentType: String, recordId: String): Result<Map<String, Any>> =
        apiClient.uploadDiagnosis(data, contentType, recordId)

    // ========== 文件上传 ==========
    suspend fun getCosUploadUrl(fileName: String, contentType: String) =
        apiClient.post("/api/file/upload-url", mapOf(
            "fileName" to fileName,
            "contentType" to contentType
        ), requiresAuth = true)

    // ========== 话者识别 ==========
    suspend fun uploadSpeakerProfiles(profilesJson: String): Result<Map<String, Any>> =
        apiClient.post("/api/voiceprint/upload", mapOf(
            "speakersJson" to profilesJson
        ), requiresAuth = true)

    /**
     * Read counterpart of uploadSpeakerProfiles.
     */
    suspend fun downloadSpeakerProfiles(): Result<Map<String, Any>> =
        apiClient.get("/api/voiceprint/download", requiresAuth = true)

    /**
     * Empty body; the path selects the action.
     */
    suspend fun clearSpeakerProfiles(): Result<Map<String, Any>> =
        apiClient.post("/api/voiceprint/clear", emptyMap<String, Any>(), requiresAuth = true)

    /** Watermark of the last voiceprint upload (0 before any: everything is sent). */
    fun getLastCloudSyncAt(context: android.content.Context): Long =
        context.getSharedPreferences("backend_config", android.content.Context.MODE_PRIVATE).getLong("last_cloud_sync_at", 0L)

    // ========== 组织管理 ==========
    suspend fun getMyOrganization(): Result<Map<String, Any>> =
        apiClient.get("/api/org/my", requiresAuth = true)

    /**
     * Lists the current user's own join requests; there is no argument because the token
     * identifies the user.
     */
    suspend fun getMyJoinRequests(): Result<Map<String, Any>> =
        apiClient.get("/api/org/my-join-requests", requiresAuth = true)

    /**
     * The keyword is URI-encoded before it is placed into the query string. Other interpolated
     * query values in this class are inserted as is, with no encoding here.
     */
    suspend fun searchOrganizations(keyword: String): Result<Map<String, Any>> =
        apiClient.get("/api/org/search?keyword=${Uri.encode(keyword)}", requiresAuth = true)

    /**
     * Name and description are sent as given, with no checks here.
     */
    suspend fun createOrganization(name: String, description: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/create", mapOf(
            "name" to name, "description" to description
        ), requiresAuth = true)

    /**
     * Joins by code alone; no org id is needed.
     */
    suspend fun joinOrganization(inviteCode: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/join", mapOf("inviteCode" to inviteCode), requiresAuth = true)

    /**
     * Unlike joinOrganization, this targets a known orgId and carries a message.
     */
    suspend fun requestJoinOrg(orgId: String, message: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/$orgId/request-join", mapOf("message" to message), requiresAuth = true)

    /**
     * Lists the requests that reviewJoinRequest later acts on.
     */
    suspend fun getPendingJoinRequests(orgId: String): Result<Map<String, Any>> =
        apiClient.get("/api/org/$orgId/pending-requests", requiresAuth = true)

    /**
     * The comment parameter is sent under the key reason.
     */
    suspend fun reviewJoinRequest(requestId: String, approved: Boolean, comment: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/review-join", mapOf(
            "requestId" to requestId, "approved" to approved, "reason" to comment
        ), requiresAuth = true)

    /**
     * The request is identified in the body, not the path.
     */
    suspend fun cancelJoinRequest(requestId: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/cancel-join-request", mapOf("requestId" to requestId), requiresAuth = true)

    /**
     * Empty body; the org id in the path is the whole request.
     */
    suspend fun leaveOrganization(orgId: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/$orgId/leave", emptyMap<String, Any>(), requiresAuth = true)

    /**
     * Same shape as leaveOrganization, on the dissolve path.
     */
    suspend fun dissolveOrganization(orgId: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/$orgId/dissolve", emptyMap<String, Any>(), requiresAuth = true)

    /**
     * Uses the members path; getOrgUsers below uses a separate users path for the same org.
     */
    suspend fun getOrgMembers(orgId: String): Result<Map<String, Any>> =
        apiClient.get("/api/org/$orgId/members", requiresAuth = true)

    /**
     * Users path, as distinct from the members path of getOrgMembers.
     */
    suspend fun getOrgUsers(orgId: String): Result<Map<String, Any>> =
        apiClient.get("/api/org/$orgId/users", requiresAuth = true)

    /**
     * Lists children of orgId; createSubOrg names the parent in the body instead.
     */
    suspend fun getSubOrgs(orgId: String): Result<Map<String, Any>> =
        apiClient.get("/api/org/$orgId/sub-orgs", requiresAuth = true)

    /**
     * The parent id goes in the body, not the path.
     */
    suspend fun createSubOrg(parentOrgId: String, name: String, description: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/create-sub", mapOf(
            "parentOrgId" to parentOrgId, "name" to name, "description" to description
        ), requiresAuth = true)

    /**
     * userId is sent as targetUserId; the org id is in the path.
     */
    suspend fun setOrgAdmin(
        userId: String, orgId: String, department: String, managedOrgPath: String
    ): Result<Map<String, Any>> =
        apiClient.post("/api/org/$orgId/set-admin", mapOf(
            "targetUserId" to userId, "department" to department, "managedOrgPath" to managedOrgPath
        ), requiresAuth = true)

    /**
     * Adds a member by phone number rather than by id.
     */
    suspend fun addMemberByPhone(orgId: String, phone: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/$orgId/add-by-phone", mapOf("phone" to phone), requiresAuth = true)

    /**
     * memberId is sent in the body, the org id in the path.
     */
    suspend fun removeMember(orgId: String, memberId: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/$orgId/remove-member", mapOf("memberId" to memberId), requiresAuth = true)

    /**
     * The role string is sent as given.
     */
    suspend fun updateMemberRole(orgId: String, memberId: String, role: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/$orgId/update-role", mapOf("memberId" to memberId, "role" to role), requiresAuth = true)

    /**
     * Empty body; only the path selects the org.
     */
    suspend fun regenerateInviteCode(orgId: String): Result<Map<String, Any>> =
        apiClient.post("/api/org/$orgId/regenerate-invite", emptyMap<String, Any>(), requiresAuth = true)

    /**
     * Both dates are put into the query string as given.
     */
    suspend fun getMemberUsageStats(orgId: String, startDate: String, endDate: String): Result<Map<String, Any>> =
        apiClient.get("/api/org/$orgId/usage-stats?startDate=$startDate&endDate=$endDate", requiresAuth = true)

    /**
     * metadata is sent under "detail", and durationSeconds as a Long.
     */
    suspend fun recordOrgUsage(orgId: String, usageType: String, durationSeconds: Long, metadata: Map<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/org/$orgId/record-usage", mapOf(
            "usageType" to usageType, "durationSeconds" to durationSeconds, "detail" to metadata
        ), requiresAuth = true)

    /**
     * Writes per org by path. The no-argument getOrgApiConfig reads the member path, and the
     * overload at the end reads by org id.
     */
    suspend fun saveOrgApiConfig(orgId: String, config: LinkedHashMap<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/org-api-config/$orgId", mapOf("config" to config), requiresAuth = true)

    /**
     * No org id is sent; the member path alone selects what is read.
     */
    suspend fun getOrgApiConfig(): Result<Map<String, Any>> =
        apiClient.get("/api/org-api-config/member", requiresAuth = true)

    // ========== 任务 ==========
    suspend fun createTask(task: Map<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/task/create", task, requiresAuth = true)

    /**
     * The params entries come after orgId in the map sum, so a params key "orgId" overrides the
     * argument. For example, orgId "a" with params {orgId: "b"} sends "b".
     */
    suspend fun getTasks(orgId: String, params: LinkedHashMap<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/task/list", mapOf("orgId" to orgId) + params, requiresAuth = true)

    /**
     * Empty body; the task id in the path is the whole request.
     */
    suspend fun acceptTask(taskId: String): Result<Map<String, Any>> =
        apiClient.post("/api/task/$taskId/accept", emptyMap<String, Any>(), requiresAuth = true)

    /**
     * summary is sent as reviewSummary, together with the session id and score.
     */
    suspend fun completeTask(taskId: String, sessionId: String, reviewScore: Int, summary: String): Result<Map<String, Any>> =
        apiClient.post("/api/task/$taskId/complete", mapOf(
            "sessionId" to sessionId, "reviewScore" to reviewScore, "reviewSummary" to summary
        ), requiresAuth = true)

    /**
     * The review text is sent under adminReview.
     */
    suspend fun reviewTask(taskId: String, review: String): Result<Map<String, Any>> =
        apiClient.post("/api/task/$taskId/review", mapOf("adminReview" to review), requiresAuth = true)

    /**
     * Same empty-body shape as acceptTask.
     */
    suspend fun cancelTask(taskId: String): Result<Map<String, Any>> =
        apiClient.post("/api/task/$taskId/cancel", emptyMap<String, Any>(), requiresAuth = true)

    /**
     * No arguments; the token identifies the user.
     */
    suspend fun getMyPendingTasks(): Result<Map<String, Any>> =
        apiClient.get("/api/task/my-pending", requiresAuth = true)

    /**
     * Marks one notification by id in the body.
     */
    suspend fun markNotificationRead(notificationId: String): Result<Map<String, Any>> =
        apiClient.post("/api/task/mark-read", mapOf("notificationId" to notificationId), requiresAuth = true)

    /**
     * orgId is placed into the query unencoded.
     */
    suspend fun getUnreadNotificationCount(orgId: String): Result<Map<String, Any>> =
        apiClient.get("/api/task/unread-count?orgId=$orgId", requiresAuth = true)

    /**
     * Same query shape as getUnreadNotificationCount.
     */
    suspend fun getTaskNotifications(orgId: String): Result<Map<String, Any>> =
        apiClient.get("/api/task/notifications?orgId=$orgId", requiresAuth = true)

    // ========== 会话 ==========
    suspend fun getAdminAllSessionRecords(page: Int, pageSize: Int): Result<Map<String, Any>> =
        apiClient.get("/api/session/admin/all?page=$page&pageSize=$pageSize", requiresAuth = true)

    /**
     * The org id goes in the path, and paging in the query.
     */
    suspend fun getOrgSessionRecords(orgId: String, page: Int, pageSize: Int): Result<Map<String, Any>> =
        apiClient.get("/api/session/org/$orgId?page=$page&pageSize=$pageSize", requiresAuth = true)

    /**
     * Paging only; the token selects the user.
     */
    suspend fun getMySessionRecords(page: Int, pageSize: Int): Result<Map<String, Any>> =
        apiClient.get("/api/session/my?page=$page&pageSize=$pageSize", requiresAuth = true)

    /**
     * A null report is sent as an empty map and a null orgId as an empty string, so the body
     * always has all four keys.
     */
    suspend fun syncSessionToCloud(
        session: Map<String, Any?>, messages: List<Map<String, Any?>>,
        report: Map<String, Any?>?, orgId: String?
    ): Result<Map<String, Any>> =
        apiClient.post("/api/session/sync", mapOf(
            "session" to session, "messages" to messages,
            "report" to (report ?: emptyMap<String, Any?>()), "orgId" to (orgId ?: "")
        ), requiresAuth = true)

    /**
     * Reads one session by id in the path.
     */
    suspend fun getSessionDetail(sessionId: String): Result<Map<String, Any>> =
        apiClient.get("/api/session/$sessionId", requiresAuth = true)

    /**
     * All three identifiers are sent in the body.
     */
    suspend fun shareToOrg(sessionId: String, orgId: String, shareType: String): Result<Map<String, Any>> =
        apiClient.post("/api/session/share", mapOf(
            "sessionId" to sessionId, "orgId" to orgId, "shareType" to shareType
        ), requiresAuth = true)

    /**
     * Removes the share by its shareId.
     */
    suspend fun cancelShare(shareId: String): Result<Map<String, Any>> =
        apiClient.post("/api/session/cancel-share", mapOf("shareId" to shareId), requiresAuth = true)

    /**
     * orgId and paging are put into the query as given.
     */
    suspend fun listSharedItems(orgId: String, page: Int, pageSize: Int): Result<Map<String, Any>> =
        apiClient.get("/api/session/shared?orgId=$orgId&page=$page&pageSize=$pageSize", requiresAuth = true)

    /**
     * The map is sent under respondentInfo.
     */
    suspend fun updateSessionInfo(sessionId: String, info: Map<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/session/$sessionId/update-info", mapOf("respondentInfo" to info), requiresAuth = true)

    /**
     * orgId is put into the query unencoded.
     */
    suspend fun getSessionUsers(orgId: String): Result<Map<String, Any>> =
        apiClient.get("/api/session/users?orgId=$orgId", requiresAuth = true)

    /**
     * managedOrgPath is placed raw into the query, the same as getSubordinateVisits.
     */
    suspend fun getVisitStats(managedOrgPath: String): Result<Map<String, Any>> =
        apiClient.get("/api/session/visit-stats?managedOrgPath=$managedOrgPath", requiresAuth = true)

    /**
     * Same query shape as getVisitStats.
     */
    suspend fun getSubordinateVisits(managedOrgPath: String): Result<Map<String, Any>> =
        apiClient.get("/api/session/subordinate-visits?managedOrgPath=$managedOrgPath", requiresAuth = true)

    /**
     * Posted under the member path, not the session paths, with the session id in the body.
     */
    suspend fun saveMessage(sessionId: String, message: Map<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/member/save-message", mapOf(
            "sessionId" to sessionId, "message" to message
        ), requiresAuth = true)

    // ========== 会员管理 ==========
    suspend fun reportTtsSeconds(seconds: Int): Result<Map<String, Any>> =
        apiClient.post("/api/member/report-tts", mapOf("seconds" to seconds), requiresAuth = true)

    /**
     * The level is sent as memberLevel for every phone in the list.
     */
    suspend fun upgradeMembersByPhone(phones: List<String>, level: String): Result<Map<String, Any>> =
        apiClient.post("/api/admin/upgrade-members", mapOf(
            "phones" to phones, "memberLevel" to level
        ), requiresAuth = true)

    // ========== 使用记录 ==========
    suspend fun getAllUsersStats(): Result<Map<String, Any>> =
        apiClient.get("/api/admin/stats/users", requiresAuth = true)

    /**
     * userId goes into the path, and paging into the query.
     */
    suspend fun getUserDetail(userId: String, page: Int, pageSize: Int): Result<Map<String, Any>> =
        apiClient.get("/api/admin/stats/user/$userId?page=$page&pageSize=$pageSize", requiresAuth = true)

    // ========== 额度与日志 ==========
    suspend fun grantQuotaByPhone(phones: List<String>, quota: Map<String, Any?>): Result<Map<String, Any>> =
        apiClient.post("/api/billing/admin/grant-quota", mapOf(
            "phones" to phones, "quota" to quota
        ), requiresAuth = true)

    /**
     * Each empty filter is left out, while page and pageSize are always sent, in the order
     * startDate, endDate, userId, feature, page, pageSize. For example, startDate "a", the rest
     * empty, page 1 and pageSize 20 gives "startDate=a&page=1&pageSize=20".
     */
    suspend fun getUsageLogs(
        userId: String, startDate: String, endDate: String, feature: String,
        page: Int, pageSize: Int
    ): Result<Map<String, Any>> {
        val params = ArrayList<Pair<String, String>>()
        if (startDate.isNotEmpty()) params.add("startDate" to startDate)
        if (endDate.isNotEmpty()) params.add("endDate" to endDate)
        if (userId.isNotEmpty()) params.add("userId" to userId)
        if (feature.isNotEmpty()) params.add("feature" to feature)
        params.add("page" to page.toString())
        params.add("pageSize" to pageSize.toString())
        val query = params.joinToString("&") { "${it.first}=${it.second}" }
        return apiClient.get("/api/admin/usage-logs?$query", requiresAuth = true)
    }

    /**
     * Without paging the list can end up empty. For example, both dates empty gives the bare path,
     * and endDate "b" alone gives "?endDate=b".
     */
    suspend fun getUsageSummary(startDate: String, endDate: String): Result<Map<String, Any>> {
        val params = ArrayList<Pair<String, String>>()
        if (startDate.isNotEmpty()) params.add("startDate" to startDate)
        if (endDate.isNotEmpty()) params.add("endDate" to endDate)
        // 无筛选条件时不带查询串
        val query = if (params.isEmpty()) "" else "?" + params.joinToString("&") { "${it.first}=${it.second}" }
        return apiClient.get("/api/admin/usage-summary$query", requiresAuth = true)
    }

    /**
     * Same building as getUsageLogs, without the feature filter.
     */
    suspend fun getLoginLogs(
        userId: String, startDate: String, endDate: String,
        page: Int, pageSize: Int
    ): Result<Map<String, Any>> {
        val params = ArrayList<Pair<String, String>>()
        if (startDate.isNotEmpty()) params.add("startDate" to startDate)
        if (endDate.isNotEmpty()) params.add("endDate" to endDate)
        if (userId.isNotEmpty()) params.add("userId" to userId)
        params.add("page" to page.toString())
        params.add("pageSize" to pageSize.toString())
        val query = params.joinToString("&") { "${it.first}=${it.second}" }
        return apiClient.get("/api/admin/login-logs?$query", requiresAuth = true)
    }

    /**
     * Unlike the filter builders above, a null orgId is still sent, as an empty "orgId=".
     */
    suspend fun getApiCallLogs(orgId: String?, page: Int, pageSize: Int): Result<Map<String, Any>> =
        apiClient.get("/api/admin/api-logs?orgId=${orgId ?: ""}&page=$page&pageSize=$pageSize", requiresAuth = true)

    /**
     * Same null handling as getApiCallLogs.
     */
    suspend fun getApiCallStats(orgId: String?, days: Int): Result<Map<String, Any>> =
        apiClient.get("/api/admin/api-stats?orgId=${orgId ?: ""}&days=$days", requiresAuth = true)

    // ========== 消息中心 ==========
    suspend fun getSystemMessages(lastId: String, limit: Int): Result<Map<String, Any>> =
        apiClient.get("/api/system/messages?lastId=$lastId&limit=$limit", requiresAuth = true)

    /**
     * Marks one message by id in the body.
     */
    suspend fun markSystemMessageRead(messageId: String): Result<Map<String, Any>> =
        apiClient.post("/api/system/mark-read", mapOf("messageId" to messageId), requiresAuth = true)

    /**
     * Empty body; the path alone selects the action.
     */
    suspend fun markAllSystemMessagesRead(): Result<Map<String, Any>> =
        apiClient.post("/api/system/mark-all-read", emptyMap<String, Any>(), requiresAuth = true)

    // ========== 升级 ==========
    suspend fun checkUpgrade(): Result<Map<String, Any>> =
        apiClient.get("/api/upgrade/check?versionCode=0", requiresAuth = true)

    // ========== 音频上传 ==========
    suspend fun uploadXingchenAudio(audioUri: Uri): Result<Map<String, Any>> =
        apiClient.uploadFile("/api/xingchen/file-upload", audioUri, "file")

    /**
     * 通用调用接口（天翼云版：路由到对应 REST API）
     */
    suspend fun callFunction(path: String, body: Map<String, Any?>): Result<Map<String, Any?>> =
        apiClient.post(path, body, requiresAuth = true)

    /**
     * 通用 GET 请求
     */
    suspend fun httpGet(url: String): Result<String> =
        apiClient.httpGet(url)

    /**
     * 检查当前用户是否在管理员白名单中
     */
    suspend fun checkAdminWhitelist(): Result<Map<String, Any>> =
        apiClient.get("/api/admin/whitelist/check", requiresAuth = true)

    /**
     * Token 过期刷新策略：天翼云不使用 refresh_token，改用 deviceLogin 重新登录。
     *
     * SN 三级兜底（deviceSn → Settings.Secure.ANDROID_ID → ""）。
     * 成功返回 true，失败返回 false。
     */
    suspend fun refreshToken(): Boolean {
        // The whole body is inside try, so any exception during SN lookup or login gives false
        // rather than propagating.
        return try {
            // With no stored model, the device's own Build.MODEL is used.
            val model = deviceModel.ifEmpty { Build.MODEL }
            // The stored SN comes first, then ANDROID_ID read through the client's stored app
            // context, then an empty string.
            val sn = if (deviceSn.isNotEmpty()) {
                deviceSn
            } else {
                val ctx = ApiClient.appContextRef.get()
                if (ctx == null) {
                    ""
                } else {
                    try {
                        Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
                    } catch (_: Exception) { "" }
                }
            }
            // Without an SN, no request is sent at all.
            if (sn.isEmpty()) {
                Log.w("CtyunBackendAdapter", "token 刷新失败：无设备 SN")
                return false
            }
            Log.i("CtyunBackendAdapter", "token 过期，尝试 deviceLogin 刷新: model=$model, sn=$sn")
            // A success here also stores model and sn, so a fallback ANDROID_ID becomes the
            // deviceSn remembered for later refreshes.
            val result = deviceLogin(model, sn)
            val map = result.getOrNull()
            // Only a Boolean true means verification is needed; a missing or non-Boolean value
            // counts as false.
            val needVerify = map?.get("needVerify") as? Boolean ?: false
            // Requires success, a non-null body and no verification flag. A success with
            // needVerify true still returns false, even though deviceLogin has already overwritten
            // the token.
            if (result.isSuccess && map != null && !needVerify) {
                Log.i("CtyunBackendAdapter", "deviceLogin 刷新成功: token=${apiClient.accessToken.take(20)}...")
                true
            } else {
                Log.w("CtyunBackendAdapter", "deviceLogin 刷新失败：设备未授权，需重新验证码登录")
                false
            }
        } catch (e: Exception) {
            Log.w("CtyunBackendAdapter", "deviceLogin 刷新异常: ${e.message}")
            false
        }
    }

    /**
     * The positional true is requiresAuth; the return type is whatever apiClient.post gives.
     */
    suspend fun addDeviceWhitelist(deviceModel: String, remark: String) =
        apiClient.post(
            "/api/user/device-whitelist/add",
            mapOf("deviceModel" to deviceModel, "remark" to remark),
            true
        )

    /**
     * The same minutes value is applied to every phone in the list.
     */
    suspend fun addMinutesByPhone(phones: List<String>, minutes: Int) =
        apiClient.post(
            "/api/admin/add-minutes",
            mapOf("phones" to phones, "minutes" to minutes),
            true
        )

    /**
     * Deletes by configId in the body, not the path.
     */
    suspend fun deleteAiConfig(configId: String) =
        apiClient.post("/api/ai-config/delete", mapOf("configId" to configId), true)

    /**
     * The minutes count is sent as given.
     */
    suspend fun consumeMinutes(minutes: Int) =
        apiClient.post("/api/member/consume", mapOf("minutes" to minutes), true)

    /**
     * messages is a list of string-to-string maps, sent with the scene.
     */
    suspend fun generateReport(messages: List<Map<String, String>>, scene: String) =
        apiClient.post("/api/ai/report", mapOf("messages" to messages, "scene" to scene), true)

    /**
     * getAsrEngineConfig builds on this read, and saveAdminCategoryConfig writes the same path.
     */
    suspend fun getAdminCategoryConfig(category: String) =
        apiClient.get("/api/admin/config/$category", true)

    /**
     * The empty body's type is inferred from post's parameter.
     */
    suspend fun deleteOrgApiConfig(configId: String) =
        apiClient.post("/api/org-api-config/$configId/delete", emptyMap(), true)

    /**
     * Authenticated read; the path alone selects it.
     */
    suspend fun getAdminModelConfig() = apiClient.get("/api/model-config/admin", true)

    /**
     * The default orgId of "" still sends an empty orgId= parameter.
     */
    suspend fun getAiConfigs(orgId: String = "") = apiClient.get("/api/ai-config/list?orgId=$orgId", true)

    /**
     * Read counterpart of addDeviceWhitelist.
     */
    suspend fun getDeviceWhitelist() = apiClient.get("/api/user/device-whitelist", true)

    /**
     * Takes no arguments, so every call sends configId null and orgId empty.
     */
    suspend fun setDefaultAiConfig(): Result<Any?> {
        val payload = mapOf("configId" to null, "orgId" to "")
        return apiClient.post(path = "/api/ai-config/set-default", body = payload, requiresAuth = true)
    }

    /**
     * Authenticated read of member state; no arguments.
     */
    suspend fun getMemberState(): Result<Map<String, Any>> =
        apiClient.get("/api/member/state", requiresAuth = true)

    /**
     * Authenticated read of the model config summary.
     */
    suspend fun getModelConfigSummary(): Result<Map<String, Any>> =
        apiClient.get("/api/model-config/summary", requiresAuth = true)

    /**
     * Uploads a document into the organisation's knowledge base: asks for an upload address,
     * PUTs the bytes there, then has the backend process the stored file.
     */
    suspend fun uploadKbDocument(kbId: String, fileName: String, bytes: ByteArray, title: String): Result<Map<String, Any?>> = runCatching {
        // Any failure in the three steps is thrown and turned into a failure Result by
        // runCatching. The slot is requested with a fixed octet-stream type.
        val slot = getKbUploadUrl(kbId, fileName, "application/octet-stream").getOrThrow()
        // A reply without uploadUrl stops here, before any bytes are sent.
        val uploadUrl = slot["uploadUrl"] as? String ?: throw IllegalStateException("no upload address")
        // execute() blocks, so the PUT runs on the IO dispatcher.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // The body is made from the raw bytes with no media type.
            val put = okhttp3.Request.Builder().url(uploadUrl)
                .put(bytes.toRequestBody()).build()
            // The PUT goes through a new OkHttpClient rather than apiClient, so nothing apiClient
            // adds to its own requests applies. A non-2xx reply throws, and use closes the
            // response either way.
            okhttp3.OkHttpClient().newCall(put).execute().use { if (!it.isSuccessful) throw IllegalStateException("HTTP ${it.code}") }
        }
        // The stored file is passed on through callFunction, with kbId sent as orgId. fileUrl
        // falls back to the upload address when the slot reply has none, and the processing reply
        // becomes the result.
        callFunction("/api/knowledge-base", mapOf("action" to "processDoc", "data" to mapOf(
            "orgId" to kbId, "fileName" to fileName, "fileUrl" to (slot["fileUrl"] ?: uploadUrl), "title" to title
        ))).getOrThrow()
    }

    /**
     * Supplies the upload slot used by uploadKbDocument; contentType is passed through as given.
     */
    suspend fun getKbUploadUrl(kbId: String, fileName: String, contentType: String): Result<Map<String, Any>> =
        apiClient.post(
            "/api/knowledge/$kbId/upload-url",
            body = mapOf(
                "fileName" to fileName,
                "contentType" to contentType,
            ),
            requiresAuth = true,
        )

    /**
     * Overload of the no-argument getOrgApiConfig that reads one org's config by id in the path.
     */
    suspend fun getOrgApiConfig(orgId: String): Result<Map<String, Any>> =
        apiClient.get("/api/org-api-config/$orgId", requiresAuth = true)
}
