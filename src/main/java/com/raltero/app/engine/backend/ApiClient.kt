/*
 * Sends JSON and multipart requests to one backend base URL through OkHttp, parses replies with
 * Gson, and returns Kotlin Result values instead of throwing. get and post hand off to doGet and
 * doPost, which add bearer and user-id headers from the mutable accessToken and sessionId and then
 * unwrap the reply envelope; the upload methods go through retryUploadOn401 instead. When a
 * failure message contains one of two login-expiry phrases, handle401IfNeeded runs the injected
 * tokenRefresher under a mutex, and the caller repeats the request once. Uri uploads read content
 * through the companion's weakly held Context, copying non-file Uris into the cache directory
 * first.
 */
package com.raltero.app.engine.backend

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URI
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Factory rather than a shared instance: each call builds a new client with a 15 s connect and 30
 * s read timeout, and ApiClient invokes it once through its lazy client property.
 */
internal val ApiClientHttpClient: () -> OkHttpClient = {
    OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}

/**
 * 引擎后端 HTTP 客户端。
 *
 * 使用 OkHttp + Gson，所有请求方法都是 suspend 函数，自动在 IO 线程执行，结果以 Result 返回。
 * 检测到 token 过期时通过 tokenRefresher 刷新后重试。
 */
class ApiClient(
    val baseUrl: String,
    private val getRefreshToken: () -> String = { "" },
    private val onTokenRefreshed: (accessToken: String, refreshToken: String?) -> Unit = { _, _ -> },
    private val onAuthFailed: () -> Unit = {}
) {

    // appContextRef is shared by every ApiClient instance. If the Context has been collected,
    // resolveUploadFile returns null and doUploadFileOnce falls back to application/octet-stream.
    companion object {
        private const val TAG = "CtyunApiClient"

        /**
         * 应用 Context 的弱引用，用于读取 content Uri 和缓存目录。
         */
        @JvmField
        var appContextRef: WeakReference<Context> = WeakReference(null)
    }

    // baseUrl 的主机名，解析失败时使用默认主机
    private val host: String? = runCatching { URI(baseUrl).host }.getOrDefault("backend.example")

    // Built on first use, so constructing an ApiClient opens no connections. Every JSON, health
    // and httpGet call reuses this one client, while multipart file uploads go through
    // uploadClient.
    private val client by lazy(ApiClientHttpClient)

    // 上传专用客户端
    internal val uploadClient by lazy { UploadClientFactory.invoke() }

    private val gson = Gson()
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    // Read fresh by each request builder, so a token set here, for example by tokenRefresher,
    // applies to the retry that follows a refresh. An empty value means no Authorization header is
    // sent.
    var accessToken: String = ""
    var sessionId: String = ""
    // Alias with no storage of its own: reading or writing authToken reads or writes accessToken
    // directly.
    var authToken: String
        get() = accessToken
        set(value) { accessToken = value }
    /** The signed-in user's id, kept as the session id (the name most callers use). */
    var userId: String
        get() = sessionId
        set(value) { sessionId = value }
    // Read-only view of the same accessToken value.
    val token: String get() = accessToken

    // 401 token 自动刷新器(空则跳过)
    var tokenRefresher: (suspend () -> Boolean)? = null

    // 跨协程 Mutex：即使两边同时调 handle401IfNeeded，也只有一个真正发起刷新，另一个等其完成后读到新 token 直接返回 true 不重复刷新
    private val tokenRefreshMutex = Mutex()
    // Holds the token that was current after the last successful refresh, or after one detected
    // from another coroutine. The fast path compares against it to tell whether a refresh has
    // already happened.
    private var lastRefreshedToken: String = ""

    // 401 刷新门控
    private val refreshMutex = kotlinx.coroutines.sync.Mutex()
    private var tokenRefreshed = false
    private var cachedNewToken = ""

    /**
     * 检测到 token 过期时，调注入的 tokenRefresher 刷新 token。
     * 用跨协程 Mutex 保证并发 401 下只发起一次刷新。
     * @return true=刷新成功可重试; false=非 token 过期 / refresher 为空 / 刷新失败或异常
     */
    private suspend fun handle401IfNeeded(error: String?): Boolean {
        // Only the failure message decides expiry, not the HTTP status. A non-2xx reply whose JSON
        // has no message becomes "HTTP 401", which matches neither phrase and so gives false.
        if (error == null) return false
        val isTokenExpired = error.contains("登录已过期") || error.contains("未登录")
        if (!isTokenExpired) return false
        // 快速路径: token 已不同于最近一次成功刷新的 token，说明已被刷新过，直接重试
        val currentToken = accessToken
        // lastRefreshedToken starts empty, so until a refresh has been recorded this path is
        // skipped and the refresh below runs.
        if (currentToken.isNotEmpty() && lastRefreshedToken.isNotEmpty() && currentToken != lastRefreshedToken) {
            Log.i(TAG, "token 已被其他协程刷新，跳过重复刷新直接重试")
            lastRefreshedToken = currentToken
            return true
        }
        // 串行化: Mutex 保证同一时刻只发起一次刷新
        tokenRefreshMutex.withLock {
            // 拿锁后再检查一次(期间别的协程可能已完成刷新)
            val tokenAfterLock = accessToken
            // currentToken was captured before waiting for the lock. A different non-empty token
            // here means another coroutine refreshed while this one waited. Example: token A
            // expires, coroutine 1 refreshes to B while coroutine 2 waits, then coroutine 2 sees B
            // and returns true without calling the refresher.
            if (tokenAfterLock.isNotEmpty() && tokenAfterLock != currentToken) {
                Log.i(TAG, "持锁期间 token 已被刷新，跳过 deviceLogin")
                lastRefreshedToken = tokenAfterLock
                return true
            }
            Log.w(TAG, "检测到 token 过期($error)，尝试刷新 token...")
            // With no refresher injected, an expired login is reported as a plain failure and the
            // caller returns the original result.
            val refresher = tokenRefresher ?: return false
            return try {
                // Runs while holding tokenRefreshMutex, so concurrent expiries queue behind a
                // single refresh. The refresher is expected to store the new token in accessToken
                // before returning true, because lastRefreshedToken is read from it right after.
                val refreshed = refresher()
                if (refreshed) {
                    lastRefreshedToken = accessToken
                    Log.i(TAG, "token 刷新成功，将重试请求")
                } else {
                    Log.w(TAG, "token 刷新失败，需重新登录")
                }
                refreshed
            } catch (e: Exception) {
                Log.e(TAG, "token 刷新异常: ${e.message}")
                false
            }
        }
    }

    // ==================== HTTP 方法 ====================

    /**
     * GET 请求(协程切 IO 线程执行)，token 过期时刷新后重试一次。
     * @param path API 路径
     * @param requiresAuth 为 true 则加 Authorization: Bearer token 头
     * @return 成功时为解析后的 JSON Map，失败时为带错误信息的 failure
     */
    suspend fun get(path: String, requiresAuth: Boolean): Result<Map<String, Any>> = withContext(Dispatchers.IO) {
        val result = doGet(path, requiresAuth)
        // Retries at most once. The second doGet result is returned as it is, even if it fails
        // again.
        if (result.isFailure && handle401IfNeeded(result.exceptionOrNull()?.message)) {
            doGet(path, requiresAuth)
        } else {
            result
        }
    }

    private suspend fun doGet(
        path: String, requiresAuth: Boolean
    ): Result<Map<String, Any>> = withContext(Dispatchers.IO) {
        try {
            val url = "$baseUrl$path"
            val request = Request.Builder()
                .url(url)
                .get()
                .addHeader("X-Client-Version", "2.4.23")
                .apply {
                    // With requiresAuth set but no token, the request still goes out without
                    // authorization and only a warning is logged. The server's reply then decides
                    // the outcome.
                    if (requiresAuth && accessToken.isNotEmpty()) {
                        addHeader("Authorization", "Bearer $accessToken")
                        Log.d("CtyunApiClient", "GET $path auth OK")
                    } else if (requiresAuth) {
                        Log.w("CtyunApiClient", "GET $path auth required but token EMPTY")
                    }
                    // X-User-Id is sent whenever sessionId is set, even when requiresAuth is
                    // false.
                    if (sessionId.isNotEmpty()) {
                        addHeader("X-User-Id", sessionId)
                    }
                }
                .build()
            // A blocking call, which is why everything runs inside withContext(Dispatchers.IO).
            // Network and parse exceptions fall through to the catch and become a failure.
            val response = client.newCall(request).execute()
            val json = response.body?.string()
            if (!response.isSuccessful) {
                // The error text is taken from the JSON "message" when present. This is the text
                // handle401IfNeeded scans for the expiry phrases. A non-JSON or empty body falls
                // back to "HTTP <code>".
                val errMsg = try {
                    (gson.fromJson(json, Map::class.java) as Map<String, Any?>)["message"] as? String ?: "HTTP ${response.code}"
                } catch (_: Exception) { "HTTP ${response.code}" }
                return@withContext Result.failure(Exception(errMsg))
            }
            // A 2xx reply must be a JSON object. An array or plain text throws here and is
            // returned as a failure.
            val body = gson.fromJson(json, Map::class.java) as Map<String, Any>
            val code = (body["code"] as? Number)?.toInt()
            val msgOk = body["ok"] as? Boolean ?: false
            // A nonzero numeric "code" fails; with no code the reply fails only when "ok" is false.
            val isOk = (code == 0) || (code == null && msgOk) || (code == null && body["ok"] != false)
            // Payload examples: {"code":0,"data":{…}} gives the data map; {"code":0} or
            // {"ok":true} without data gives an empty map; {"items":[…]} with neither field gives
            // the whole body.
            if (isOk) {
                // Without a "code"/"ok" envelope the whole body is the payload
                @Suppress("UNCHECKED_CAST")
                Result.success((body["data"] as? Map<String, Any>) ?: if (code != null || msgOk) emptyMap() else body)
            } else {
                // Failure text prefers "message", then "error". For example,
                // {"code":3,"error":"bad"} fails with "bad", and {"ok":false} fails with "Unknown
                // error".
                val msg = body["message"] as? String ?: body["error"] as? String ?: "Unknown error"
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    /**
     * POST JSON 请求，与 get() 对称，token 过期时刷新后重试一次。
     * @param path API 路径
     * @param body 请求体的 Map，会被序列化为 JSON
     * @param requiresAuth 为 true 则加 Authorization 头
     * @return 成功时为解析后的 JSON Map，失败时为带错误信息的 failure
     */
    suspend fun post(path: String, body: Map<String, Any?>, requiresAuth: Boolean): Result<Map<String, Any>> =
        withContext(Dispatchers.IO) {
            // Same single-retry rule as get. body is serialised again on the retry, so it must not
            // be changed between the two calls.
            val result = doPost(path, body, requiresAuth)
            if (result.isFailure && handle401IfNeeded(result.exceptionOrNull()?.message)) {
                doPost(path, body, requiresAuth)
            } else {
                result
            }
        }

    private suspend fun doPost(
        path: String, params: Map<String, Any?>, requiresAuth: Boolean
    ): Result<Map<String, Any>> = withContext(Dispatchers.IO) {
        try {
            val url = "$baseUrl$path"
            // Gson writes the values of params as JSON. The full body is logged at debug level on
            // the next line.
            val jsonBody = gson.toJson(params)
            Log.d("CtyunApiClient", "POST $url body=$jsonBody")
            val request = Request.Builder()
                .url(url)
                .post(jsonBody.toRequestBody(jsonMediaType))
                .addHeader("Content-Type", "application/json")
                .addHeader("X-Client-Version", "2.4.23")
                .apply {
                    if (requiresAuth && accessToken.isNotEmpty()) {
                        addHeader("Authorization", "Bearer $accessToken")
                        Log.d("CtyunApiClient", "POST $path auth OK")
                    } else if (requiresAuth) {
                        Log.w("CtyunApiClient", "POST $path auth required but token EMPTY")
                    }
                    if (sessionId.isNotEmpty()) {
                        addHeader("X-User-Id", sessionId)
                    }
                }
                .build()
            val response = client.newCall(request).execute()
            val json = response.body?.string()
            if (!response.isSuccessful) {
                val errMsg = try {
                    (gson.fromJson(json, Map::class.java) as Map<String, Any?>)["message"] as? String ?: "HTTP ${response.code}"
                } catch (_: Exception) { "HTTP ${response.code}" }
                Log.w("CtyunApiClient", "POST HTTP ${response.code} $path: $errMsg")
                return@withContext Result.failure(Exception(errMsg))
            }
            val body = gson.fromJson(json, Map::class.java) as Map<String, Any>
            val code = (body["code"] as? Number)?.toInt()
            val msgOk = body["ok"] as? Boolean ?: false
            // A code of 0, or no code with "ok" not false, counts as success.
            val isOk = (code == 0) || (code == null && msgOk) || (code == null && body["ok"] != false)
            if (isOk) {
                Log.d("CtyunApiClient", "API success: $path")
                // Without a "code"/"ok" envelope the whole body is the payload
                @Suppress("UNCHECKED_CAST")
                Result.success((body["data"] as? Map<String, Any>) ?: if (code != null || msgOk) emptyMap() else body)
            } else {
                val msg = body["message"] as? String ?: body["error"] as? String ?: "Unknown error"
                Log.w("CtyunApiClient", "API error: code=$code ok=$msgOk message=$msg")
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            Log.e("CtyunApiClient", "post error: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * 后端健康检查。
     * @return 后端返回的状态 Map
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun healthCheck(): Result<Map<String, Any>> = withContext(Dispatchers.IO) {
        try {
            // The health endpoint gets no auth or user-id headers and no expiry retry, so it works
            // before login.
            val url = "$baseUrl/api/health"
            val request = Request.Builder()
                .url(url)
                .get()
                .addHeader("X-Client-Version", "2.4.23")
                .build()

            val response = client.newCall(request).execute()
            val responseBody = response.body?.string()

            if (!response.isSuccessful) {
                android.util.Log.w(TAG, "Health check HTTP ${response.code}")
                return@withContext Result.failure(Exception("HTTP ${response.code}"))
            }

            val json = gson.fromJson(responseBody, Map::class.java) as Map<String, Any>
            // 支持两种格式: {status: "ok"} 或 {code: 0, message: "ok"}
            val status = json["status"] as? String
            // {"status":"ok"} succeeds with the whole JSON. Otherwise the code/data envelope below
            // is tried.
            if (status == "ok") {
                android.util.Log.i(TAG, "Health check passed: $responseBody")
                Result.success(json)
            } else {
                val code = (json["code"] as? Number)?.toInt()
                if (code == 0) {
                    android.util.Log.i(TAG, "Health check passed (standard format)")
                    // When code is 0 the data map is returned if present, else the whole JSON.
                    Result.success(json["data"] as? Map<String, Any> ?: json)
                } else {
                    val msg = json["message"] as? String ?: "Unknown error"
                    android.util.Log.w(TAG, "Health check failed: $msg")
                    Result.failure(Exception(msg))
                }
            }
        } catch (e: Exception) {
            android.util.Log.e(TAG, "Health check exception: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * 对完整 URL 发起 GET 请求，返回响应文本。
     */
    suspend fun httpGet(url: String): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            // Takes an absolute URL that ignores baseUrl and sends no headers, so it is meant for
            // requests that need neither auth nor the client version.
            val request = Request.Builder().url(url).get().build()
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                // Non-2xx statuses throw with the body text attached. runCatching turns the
                // exception into a failure, and use closes the response first.
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}: $text")
                text
            }
        }
    }

    // ==================== 诊断附图上传 ====================

    /**
     * 上传诊断附图(multipart)，token 过期时刷新后重试一次。
     * @param imageBytes 图片字节
     * @param imageExt 带点的扩展名
     * @param dataJson 诊断记录 JSON
     */
    suspend fun uploadDiagnosis(imageBytes: ByteArray, imageExt: String, dataJson: String): Result<Map<String, Any>> =
        withContext(Dispatchers.IO) {
            // The byte array and JSON are reused for the retry, so both attempts upload identical
            // content.
            val result = doUploadDiagnosisOnce(imageBytes, imageExt, dataJson)
            retryUploadOn401(result) { doUploadDiagnosisOnce(imageBytes, imageExt, dataJson) }
        }

    private suspend fun doUploadDiagnosisOnce(
        imageBytes: ByteArray, imageExt: String, dataJson: String
    ): Result<Map<String, Any>> = withContext(Dispatchers.IO) {
        try {
            val url = "$baseUrl/api/diagnosis/save"
            // imageExt must include the dot, for example ".png" gives "diagnosis_<millis>.png".
            val fileName = "diagnosis_${System.currentTimeMillis()}$imageExt"
            // Case-insensitive match: ".PNG" maps to image/png, and any other extension, including
            // ".gif", is labelled image/jpeg.
            val mimeType = when (imageExt.lowercase()) {
                ".png" -> "image/png"
                ".webp" -> "image/webp"
                else -> "image/jpeg"
            }
            val mediaType = mimeType.toMediaType()
            // Two form parts are sent: the image under "file" and the record JSON as the
            // plain-text field "data".
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, imageBytes.toRequestBody(mediaType))
                .addFormDataPart("data", dataJson)
                .build()
            val request = Request.Builder()
                .url(url)
                .post(body)
                .addHeader("X-Client-Version", "2.4.23")
                .apply {
                    // Auth is added whenever a token exists, since this endpoint has no
                    // requiresAuth switch.
                    if (accessToken.isNotEmpty()) addHeader("Authorization", "Bearer $accessToken")
                    if (sessionId.isNotEmpty()) addHeader("X-User-Id", sessionId)
                }
                .build()
            val response = client.newCall(request).execute()
            val json = response.body?.string()
            if (!response.isSuccessful) {
                // Only the first 200 characters of the body are kept. An expiry phrase beyond that
                // point would not trigger a refresh in retryUploadOn401.
                return@withContext Result.failure(Exception("HTTP ${response.code}: ${json?.take(200)}"))
            }
            val resp = gson.fromJson(json, Map::class.java) as Map<String, Any>
            val code = (resp["code"] as? Number)?.toInt()
            // Unlike doGet, success here needs an explicit numeric code of 0. Replies using only
            // "ok" count as failures.
            if (code == 0) {
                Log.i("CtyunApiClient", "Diagnosis uploaded successfully")
                @Suppress("UNCHECKED_CAST")
                Result.success((resp["data"] as? Map<String, Any>) ?: emptyMap())
            } else {
                Result.failure(Exception(resp["message"] as? String ?: "Upload failed"))
            }
        } catch (e: Exception) {
            Log.e("CtyunApiClient", "uploadDiagnosis error: ${e.message}")
            Result.failure(e)
        }
    }

    // ==================== 文件上传(Multipart) ====================

    /**
     * 上传 Uri 指向的文件到后端(multipart，无进度)，token 过期时刷新后重试一次。
     * @param path API 路径
     * @param fileUri 要上传的文件 Uri
     * @param fieldName multipart 字段名
     * @return 成功时为上传结果 Map，失败时为带错误信息的 failure
     */
    suspend fun uploadFile(path: String, fileUri: Uri, fieldName: String): Result<Map<String, Any>> =
        withContext(Dispatchers.IO) {
            // An unreadable Uri fails before any request is made, and no retry is attempted.
            val file = resolveUploadFile(fileUri)
                ?: return@withContext Result.failure(IOException("无法读取文件"))
            try {
                // An empty progress callback is passed because this variant reports no progress.
                // The same resolved file is reused for the retry.
                val result = doUploadFileOnce(path, {}, file, fieldName, fileUri)
                retryUploadOn401(result) { doUploadFileOnce(path, {}, file, fieldName, fileUri) }
            } finally {
                // Runs after both attempts. Only temp copies made in the cache are deleted; a
                // file-scheme Uri points at the caller's own file, which is kept.
                if (fileUri.scheme != "file") file.delete()
            }
        }

    /**
     * 带进度上报的文件上传，token 过期时刷新后重试一次。
     *
     * @param path   API 路径
     * @param file   实际上传的文件
     * @param fieldName multipart 字段名
     * @param onProgress 进度回调，参数为 0.0~1.0 的已上传比例
     */
    suspend fun uploadFileWithProgress(
        path: String,
        file: File,
        fieldName: String = "file",
        onProgress: (Float) -> Unit = {}
    ): Result<Map<String, Any>> = withContext(Dispatchers.IO) { uploadFileWithProgressBody(file, path, fieldName, onProgress) }

    internal suspend fun doUploadFileOnce(
        path: String,
        onProgress: (Float) -> Unit,
        file: File,
        fieldName: String,
        fileUri: Uri?
    ): Result<Map<String, Any>> = withContext(Dispatchers.IO) {
        // A new id is created for each attempt, so a retry is logged under a different id than the
        // first try.
        val requestId = UUID.randomUUID().toString()
        try {
            // The MIME type comes from the ContentResolver only when a Uri is given. A File-only
            // call, or an unknown or unparseable type, is sent as application/octet-stream.
            val mediaType = fileUri
                ?.let { appContextRef.get()?.contentResolver?.getType(it) }
                ?.toMediaTypeOrNull()
                ?: "application/octet-stream".toMediaType()
            // 边写边上报进度的请求体
            val fileBody = ProgressFileRequestBody(file, mediaType, onProgress)
            // The file is sent under the caller's fieldName, with its own file name as the part's
            // file name.
            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fieldName, file.name, fileBody)
                .build()
            val builder = Request.Builder()
                .url("$baseUrl$path")
                .post(multipartBody)
                .addHeader("X-Request-Id", requestId) // 贯穿端侧日志链路
            if (accessToken.isNotEmpty()) {
                builder.addHeader("Authorization", "Bearer $accessToken")
            }
            // Uses uploadClient, not the JSON client. No X-User-Id or client-version header is
            // added here, and use closes the response on every path.
            uploadClient.newCall(builder.build()).execute().use { response ->
                val code = response.code
                Log.d(TAG, "POST $path [request_id=$requestId](upload) -> $code")
                val text = response.body?.string().orEmpty()
                // 403 错误转换为友好中文
                if (code == 403) throw IOException("上传权限不足，请确认您是销售经理")
                // A 403 gets a fixed Chinese permission message instead of the body text. Any
                // other non-2xx status keeps the body text so expiry phrases can be detected.
                if (!response.isSuccessful) throw IOException("HTTP $code: $text")
                @Suppress("UNCHECKED_CAST")
                val parsed = gson.fromJson(text, Map::class.java) as Map<String, Any>
                Result.success(parsed)
            }
        } catch (e: Exception) {
            Log.e(TAG, "POST $path [request_id=$requestId](upload) failed: ${e.message}")
            // Every exception, including the IOExceptions thrown above, is wrapped again. The
            // original message stays inside the new text, so retryUploadOn401's phrase check still
            // works on it.
            Result.failure(IOException("网络错误: ${e.javaClass.simpleName} - ${e.message}"))
        }
    }

    /**
     * 把 Uri 解析为可上传的本地文件：file 方案直接使用原路径，其他方案复制到缓存目录。
     * @return 存在且非空的文件；Context 不可用、读取或复制失败时为 null
     */
    private fun resolveUploadFile(uri: Uri): File? {
        // Without a live Context nothing can be read, so the upload fails as unreadable.
        val context = appContextRef.get() ?: return null
        // Used when the provider gives no usable display name. It already has an extension, so the
        // inference below skips it.
        var fileName = "audio_file.wav"
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex("_display_name")
                if (columnIndex >= 0) {
                    // Only the part after the last slash or backslash is kept, so a display name
                    // like "a/b/rec.m4a" becomes "rec.m4a".
                    val displayName = cursor.getString(columnIndex)
                        ?.substringAfterLast('/')
                        ?.substringAfterLast('\\')
                    // "." and ".." are rejected so the temp path cannot step out of the cache
                    // directory.
                    if (displayName != null && !displayName.isBlank() && displayName != "." && displayName != "..") {
                        fileName = displayName
                    }
                }
            }
        }
        // 文件名没有扩展名时，从 Uri 路径推断，推断不出则用 wav
        if (!fileName.contains('.')) {
            // Example: display name "rec" with Uri path "/media/x.m4a" becomes "rec.m4a"; with
            // path "/media/1234" it becomes "rec.wav".
            val uriPath = uri.path ?: ""
            val extension = if (uriPath.contains('.')) {
                uriPath.substringAfterLast('.').lowercase(Locale.ROOT)
            } else {
                "wav"
            }
            fileName = "$fileName.$extension"
        }
        // A timestamp prefix keeps copies from separate calls apart within the cache directory.
        val file = if (uri.scheme != "file") {
            val cacheDir = context.cacheDir
            val tempFile = File(cacheDir, "upload_temp_${System.currentTimeMillis()}_$fileName")
            try {
                // Canonical paths are compared so a name that resolves outside cacheDir is refused
                // before anything is written.
                if (!tempFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                    Log.w(TAG, "resolveUploadFile invalid file name: $fileName")
                    return null
                }
                // openInputStream may return null, and then no copy happens. copyTo streams the
                // data, so large files are not held in memory.
                val copied = context.contentResolver.openInputStream(uri)?.use { input ->
                    FileOutputStream(tempFile).use { output -> input.copyTo(output) }
                }
                // A null result means the stream could not be opened. The temp file was never
                // created in that case.
                if (copied == null) return null
            } catch (e: Exception) {
                Log.w(TAG, "resolveUploadFile copy failed: ${e.message}")
                return null
            }
            tempFile
        } else {
            // file-scheme Uris are uploaded from their own path without copying, so uploadFile
            // must not delete them.
            val filePath = uri.path ?: return null
            File(filePath)
        }
        // A zero-length or missing file is treated as unreadable, for example an empty copy from a
        // provider.
        return if (file.exists() && file.length() != 0L) file else null
    }

    // ==================== 上传 401 重试辅助 ====================

    /**
     * 上传失败且错误信息表明 token 过期时，刷新 token 后重试一次；否则原样返回结果。
     */
    internal suspend fun <T> retryUploadOn401(result: Result<T>, retry: suspend () -> Result<T>): Result<T> {
        // Successful results pass through untouched, and the retry lambda is not called.
        if (!result.isFailure) return result
        val error = result.exceptionOrNull() ?: return result
        val message = error.message
        // This check repeats the phrase test in handle401IfNeeded, so messages without either
        // phrase return early without touching the refresh mutex.
        if (message == null || (!message.contains("未登录") && !message.contains("登录已过期"))) {
            return result
        }
        // Any refresh failure returns the original upload error, not a refresh error.
        if (!handle401IfNeeded(message)) return result
        Log.i(TAG, "upload 401: token 已刷新，重试中...")
        // Retries only once. Whatever the retry returns, success or failure, goes back to the
        // caller.
        return retry()
    }
}
