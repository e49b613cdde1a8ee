/*
 * Sends each backend call as a JSON POST of an action name plus a data map to a path under
 * baseUrl, and returns the response's data object as a Result. Every wrapper goes through request,
 * then callFunction, which moves to the IO dispatcher, then callFunctionBody, which builds
 * headers, sends the call and turns HTTP status and the JSON code field into success or failure.
 * userId and authToken are shared mutable fields that callers write. Most wrappers read userId
 * when they are called, so it must be set before them. httpGet is separate: a bare GET that
 * returns the raw body text.
 */
package com.raltero.app.cloud

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * CloudService — 后端接口客户端
 * 每个请求都以 action + data 的形式发往对应的 /api 路径
 *
 * 云端服务层
 */
object CloudService {

    /**
     * Read once, when the object is first initialised. If the property is absent, the first
     * default is used; if it is set but empty, the second URL is used. Changing the property later
     * has no effect.
     */
    val baseUrl: String = System.getProperty("api.base", "http://api.example").let { if (it.length == 0)
            "https://api.example:9443"
            else it }

    /**
     * One client is shared by every call. A connect taking over 15 seconds or a read taking over
     * 30 seconds throws, and the callers' catch blocks turn that into a failed Result.
     */
    val httpClient: OkHttpClient = okhttp3.OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

    val gson: Gson = Gson()
    val jsonMediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Used as the bearer token only when the backend client chain in callFunctionBody yields no
     * token.
     */
    var authToken: String = ""

    /** 当前用户 ID，登录后由调用方写入 */
    var userId: String = ""

    /**
     * Sends one action to a route through callFunction; the result comes back as the return value.
     */
    suspend fun request(endpoint: String, data: Map<String, Any?>): Result<Map<String, Any?>> =
        callFunction(endpoint, data)

    /** 拉取云端用户资料 (/api/user-auth getUserInfo)；失败时为 null */
    suspend fun fetchUserState(userId: String): Map<String, Any?>? =
        request("/api/user-auth", mapOf("action" to "getUserInfo", "data" to mapOf("userId" to userId))).getOrNull()

    // === 会话同步 (/api/session-sync) ===

    suspend fun getMySessionRecords(page: Int, pageSize: Int): Result<Any?> {
        // page and pageSize are sent exactly as given, with no range check here.
        val data = mapOf("userId" to userId, "page" to page, "pageSize" to pageSize)
        return request("/api/session-sync", mapOf("action" to "listMySessions", "data" to data))
    }

    // === 成员同步 (/api/member-sync) ===

    suspend fun getMemberState(): Result<Any?> {
        return request("/api/member-sync", mapOf("action" to "getMemberState", "data" to mapOf("userId" to userId)))
    }

    // === 机构 (/api/org) ===

    suspend fun getMyOrganization(): Result<Any?> {
        return request("/api/org", mapOf("action" to "getMyOrg", "data" to mapOf("userId" to userId)))
    }

    /**
     * With a default Gson, null map values are left out of the JSON, so a null startDate or
     * endDate sends no key at all rather than a JSON null.
     */
    suspend fun getMemberUsageStats(orgId: String, startDate: String?, endDate: String?): Result<Any?> {
        val data = mapOf("userId" to userId, "orgId" to orgId, "startDate" to startDate, "endDate" to endDate)
        return request("/api/org", mapOf("action" to "getMemberUsageStats", "data" to data))
    }

    suspend fun getOrgMembers(orgId: String): Result<Any?> {
        val data = mapOf("userId" to userId, "orgId" to orgId)
        return request("/api/org", mapOf("action" to "listMembers", "data" to data))
    }

    suspend fun getMyJoinRequests(): Result<Any?> {
        return request("/api/org", mapOf("action" to "myJoinRequests", "data" to mapOf("userId" to userId)))
    }

    // === 任务 (/api/task) ===

    suspend fun getMyPendingTasks(): Result<Any?> {
        return request("/api/task", mapOf("action" to "myPending", "data" to mapOf("userId" to userId)))
    }

    // === 知识库上传 (/api/knowledge-base) ===

    suspend fun getKbUploadUrl(orgId: String, fileName: String, contentType: String): Result<Any?> {
        val data = mapOf("userId" to userId, "orgId" to orgId, "fileName" to fileName, "contentType" to contentType)
        return request("/api/knowledge-base", mapOf("action" to "getUploadUrl", "data" to data))
    }

    // === API 路由配置 (/api/org-api-config) ===

    suspend fun getOrgApiConfig(): Result<Any?> {
        return request("/api/org-api-config", mapOf("action" to "getMemberConfig", "data" to mapOf("userId" to userId)))
    }

    /**
     * This overload with orgId sends action "get", while the no-argument overload sends
     * "getMemberConfig"; both use the same path.
     */
    suspend fun getOrgApiConfig(orgId: String): Result<Any?> {
        return request("/api/org-api-config", mapOf("action" to "get", "data" to mapOf("userId" to userId, "orgId" to orgId)))
    }

    // ===== 公开 API =====

    suspend fun testKbStorageConfig(): Result<Map<String, Any?>> =
        request("/api/knowledge-base", mapOf(
            "action" to "testStorageConfig",
            "data" to mapOf("userId" to userId, "orgId" to null as Any?, "storageConfig" to null as Any?),
        ))

    suspend fun setDefaultAiConfig(): Result<Map<String, Any?>> =
        request("/api/ai-config", mapOf(
            "action" to "setDefault",
            "data" to mapOf("userId" to userId, "configId" to null as Any?, "orgId" to ""),
        ))

    suspend fun testAiConfig(): Result<Map<String, Any?>> {
        val config: Map<String, Any?>? = null
        // config 为空时按空映射合并 userId
        return request("/api/ai-config", mapOf(
            "action" to "test",
            "data" to config.orEmpty() + ("userId" to userId),
        ))
    }

    suspend fun updateMemberRole(): Result<Map<String, Any?>> =
        request("/api/org", mapOf(
            "action" to "updateRole",
            "data" to mapOf("userId" to userId, "orgId" to null as Any?, "memberId" to null as Any?, "role" to null as Any?),
        ))

    suspend fun setOrgAdmin(): Result<Map<String, Any?>> =
        request("/api/org", mapOf(
            "action" to "setOrgAdmin",
            "data" to mapOf(
                "currentUserId" to userId,
                "targetUserId" to null as Any?,
                "orgId" to null as Any?,
                "department" to null as Any?,
                "managedOrgPath" to null as Any?,
            ),
        ))

    suspend fun shareToOrg(): Result<Map<String, Any?>> =
        request("/api/session-sync", mapOf(
            "action" to "shareToOrg",
            "data" to mapOf("userId" to userId, "sessionId" to null as Any?, "orgId" to null as Any?, "shareType" to null as Any?),
        ))

    suspend fun upgradeMembersByPhone(): Result<Map<String, Any?>> =
        request("/api/admin-stats", mapOf(
            "action" to "upgradeMembers",
            "data" to mapOf("userId" to userId, "phones" to null as Any?, "memberLevel" to null as Any?),
        ))

    suspend fun updateSessionInfo(): Result<Map<String, Any?>> =
        request("/api/session-sync", mapOf(
            "action" to "updateSessionInfo",
            "data" to mapOf("userId" to userId, "sessionId" to null as Any?, "respondentInfo" to null as Any?),
        ))

    suspend fun syncSessionToCloud(): Result<Map<String, Any?>> =
        request("/api/session-sync", mapOf(
            "action" to "syncSession",
            "data" to mapOf(
                "userId" to userId,
                "orgId" to "",
                "session" to null as Any?,
                "messages" to null as Any?,
                "report" to emptyMap<String, Any?>(),
            ),
        ))

    /**
     * speakersJson is sent as a plain string field, so the JSON text is nested as an escaped
     * string inside the request body.
     */
    suspend fun uploadSpeakerProfiles(speakersJson: String): Result<Any?> {
        val action = "upload"
        return request(
            endpoint = "/api/speaker-profile",
            data = mapOf(
                "action" to action,
                "data" to mapOf("userId" to userId, "speakersJson" to speakersJson)
            )
        )
    }

    /**
     * The data map here carries no userId, but callFunctionBody still adds the current userId as
     * the X-User-Id header, even when it is empty.
     */
    suspend fun verifySmsCode(phone: String, code: String, deviceModel: String, deviceSN: String): Result<Any?> {
        val action = "verifyCode"
        return request(
            endpoint = "/api/sms-service",
            data = mapOf(
                "action" to action,
                "data" to mapOf("phone" to phone, "code" to code, "deviceModel" to deviceModel, "deviceSN" to deviceSN)
            )
        )
    }

    suspend fun getTaskAcceptanceStats(taskId: String): Result<Any?> {
        val params = mapOf("action" to "acceptanceStats", "data" to mapOf("userId" to this.userId, "taskId" to taskId))
        return this.request("/api/task", params)
    }

    suspend fun getTaskDetail(taskId: String): Result<Any?> {
        val params = mapOf("action" to "detail", "data" to mapOf("userId" to this.userId, "taskId" to taskId))
        return this.request("/api/task", params)
    }

    suspend fun getTaskNotifications(orgId: String): Result<Any?> {
        val params = mapOf("action" to "getNotifications", "data" to mapOf("userId" to this.userId, "orgId" to orgId))
        return this.request("/api/task", params)
    }

    suspend fun getTasks(orgId: String, filters: Map<String, Any?>): Result<Any?> {
        // Example of the merge: with userId "u1", orgId "a" and filters
        // {"orgId":"b","status":"open"}, the data sent is
        // {"userId":"u1","orgId":"b","status":"open"}, because later keys overwrite earlier ones.
        val dataBuilder = mutableMapOf<String, Any?>()
        dataBuilder["userId"] = this.userId
        dataBuilder["orgId"] = orgId
        // Extra filter entries are merged over the base request data
        dataBuilder.putAll(filters)
        val params = mapOf("action" to "list", "data" to dataBuilder)
        return this.request("/api/task", params)
    }

    suspend fun getUnreadNotificationCount(orgId: String): Result<Any?> {
        val params = mapOf("action" to "getUnreadNotificationCount", "data" to mapOf("userId" to this.userId, "orgId" to orgId))
        return this.request("/api/task", params)
    }

    suspend fun getUserDetail(targetUserId: String, page: Int, pageSize: Int): Result<Any?> {
        val params = mapOf("action" to "getUserDetail", "data" to mapOf("userId" to this.userId, "targetUserId" to targetUserId, "page" to page, "pageSize" to pageSize))
        return this.request("/api/admin-stats", params)
    }

    suspend fun getVisitStats(managedOrgPath: String): Result<Any?> {
        val params = mapOf("action" to "getVisitStats", "data" to mapOf("userId" to this.userId, "managedOrgPath" to managedOrgPath))
        return this.request("/api/session-sync", params)
    }

    /**
     * Plain GET with none of the JSON or auth headers that callFunctionBody adds; the body comes
     * back unparsed.
     */
    suspend fun httpGet(url: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).get().build()
            val response = this@CloudService.httpClient.newCall(request).execute()
            val body = response.body?.string()
            // A non-2xx status and a missing body both give the same "HTTP <code>" failure, so a
            // caller cannot tell them apart from the message.
            if (!response.isSuccessful || body == null) {
                return@withContext Result.failure(Exception("HTTP ${response.code}"))
            }
            Result.success(body)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun initAdminDefaults(): Result<Any?> {
        val params = mapOf("action" to "initDefaults", "data" to mapOf("userId" to this.userId))
        return this.request("/api/admin-config", params)
    }

    /**
     * Callers may be on any dispatcher; only callFunctionBody's blocking work is moved to IO.
     */
    suspend fun callFunction(
        path: String,
        params: Map<String, Any?>
    ): Result<Map<String, Any?>> {
        // The HTTP call blocks, so it runs off the caller's thread
        return withContext(Dispatchers.IO) { callFunctionBody(path, params) }
    }

    internal suspend fun callFunctionBody(
        path: String,
        params: Map<String, Any?>
    ): Result<Map<String, Any?>> {
        return try {
            // A plain concatenation, so each path must begin with "/" for the URL to be well
            // formed.
            val url = "$baseUrl$path"
            val jsonBody = gson.toJson(params)
            // Logs the full request body, including every field of data, at debug level.
            android.util.Log.d("BackendClient", "POST $url body=$jsonBody")

            val requestBody = jsonBody.toRequestBody(jsonMediaType)
            // The session token of the signed-in user, as the backend client holds it
            val token = com.raltero.app.engine.backend.BackendFactory.backend?.apiClient?.accessToken ?: authToken
            // If the backend chain returns an empty, non-null token, authToken is not consulted,
            // and the Authorization header is omitted because the token is empty.
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Content-Type", "application/json")
                .addHeader("X-User-Id", userId)
                .addHeader("X-Client-Version", "2.4.23")
                .apply { if (token.isNotEmpty()) addHeader("Authorization", "Bearer $token") }
                .build()

            // execute blocks until the response arrives. Network and timeout errors are thrown and
            // end in the outer catch.
            val response = httpClient.newCall(request).execute()
            val responseBody = response.body?.string()

            // A non-2xx response never reaches the code check below; the JSON message is used only
            // if the body parses to an object with a string "message".
            if (!response.isSuccessful) {
                android.util.Log.w("BackendClient", "HTTP ${response.code}: $responseBody")
                // Parsing is guarded separately so that a non-JSON error body, such as an HTML
                // page, still gives "HTTP <code>" rather than a parse exception.
                val serverMsg = try {
                    @Suppress("UNCHECKED_CAST")
                    val map = gson.fromJson(responseBody, Map::class.java) as? Map<String, Any>
                    map?.get("message") as? String ?: ""
                } catch (_: Exception) { "" }
                return Result.failure(Exception(
                    if (serverMsg.isNotEmpty()) "HTTP ${response.code}: $serverMsg"
                    else "HTTP ${response.code}"
                ))
            }

            // A null or empty body makes fromJson return null, and the non-null cast then throws;
            // a JSON array throws during parsing. Both cases are returned as failures by the outer
            // catch.
            @Suppress("UNCHECKED_CAST")
            val result = gson.fromJson(responseBody, Map::class.java) as Map<String, Any?>

            // Gson reads JSON numbers as Double, so the code is compared as a number
            val code = (result["code"] as? Number)?.toInt() ?: -1
            // Only a code of 0 counts as success. A missing or non-numeric code becomes -1, so a
            // 200 response without a code field is still a failure.
            when (code) {
                0 -> {
                    android.util.Log.d("BackendClient", "API success: $path")
                    @Suppress("UNCHECKED_CAST")
                    val data = result["data"] as? Map<String, Any?> ?: emptyMap()
                    Result.success(data)
                }
                else -> {
                    val msg = result["message"] as? String ?: "Unknown error"
                    android.util.Log.w("BackendClient", "API error: code=$code message=$msg")
                    // The failure message is the server text alone, without the numeric code,
                    // which appears only in the log line above.
                    Result.failure(Exception("$msg"))
                }
            }

        } catch (e: Exception) {
            // Every exception in this method, including cast and parse errors, is logged here and
            // passed back as the failure cause.
            android.util.Log.e("BackendClient", "callFunction error: ${e.message}")
            Result.failure(e)
        }
    }
}
