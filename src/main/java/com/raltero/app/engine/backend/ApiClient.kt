package com.raltero.app.engine.backend

import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 后端 API 客户端
 *
 * 401 自动刷新：token 刷新成功后自动重试原请求，对用户透明。
 */
class ApiClient(
    private val baseUrl: String,
    private val getRefreshToken: () -> String,
    private val onTokenRefreshed: (accessToken: String, refreshToken: String?) -> Unit,
    private val onAuthFailed: () -> Unit
) {
    private val TAG = "CtyunApiClient"

    private val client: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    private val uploadClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    private val gson = Gson()

    var authToken: String = ""
    var sessionId: String = ""

    // 401 刷新门控
    private val refreshMutex = kotlinx.coroutines.sync.Mutex()
    private var tokenRefreshed = false
    private var cachedNewToken = ""

    suspend fun get(path: String, requireAuth: Boolean): Result<Map<String, Any?>> = withContext(Dispatchers.IO) {
        val result = doGet(path, requireAuth)
        // Refresh-and-retry only applies to authenticated calls. The retry happens at most once,
        // and its result is returned even if it fails again.
        if (result.isFailure && requireAuth && handle401IfNeeded(result.exceptionOrNull()?.message)) {
            Log.i(TAG, "GET $path: token 已刷新，重试中...")
            return@withContext doGet(path, requireAuth)
        }
        result
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun healthCheck(): Result<Map<String, Any?>> = withContext(Dispatchers.IO) {
        try {
            val url = "$baseUrl/api/health"
            val request = Request.Builder()
                .url(url)
                .get()
                .addHeader("X-Client-Version", "2.4.23")
                .build()

            val response = client.value.newCall(request).execute()
            val responseBody = response.body?.string()

            if (!response.isSuccessful) {
                android.util.Log.w(TAG, "Health check HTTP ${response.code}")
                return@withContext Result.failure(Exception("HTTP ${response.code}"))
            }

            // A null body makes Gson return null, and the cast then throws. The catch below turns
            // that into a failure.
            val json = gson.fromJson(responseBody, Map::class.java) as Map<String, Any?>
            // 支持两种格式: {status: "ok"} 或 {code: 0, message: "ok"}
            val status = json["status"] as? String
            if (status == "ok") {
                android.util.Log.i(TAG, "Health check passed: $responseBody")
                Result.success(json)
            } else {
                // Gson parses JSON numbers as Double, so the code is read through Number. For
                // example, 0.0 becomes 0.
                val code = (json["code"] as? Number)?.toInt()
                if (code == 0) {
                    android.util.Log.i(TAG, "Health check passed (standard format)")
                    // Falls back to the whole object when "data" is missing or is not an object.
                    Result.success(json["data"] as? Map<String, Any?> ?: json)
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
     * 执行一次文件上传（不含重试逻辑）
     * onProgress: 上传进度回调 (0-100)
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun doUploadFileOnce(path: String, fileToUpload: File, fieldName: String, onProgress: ((Float) -> Unit)?, tempUri: Uri?): Result<Map<String, Any?>> = withContext(Dispatchers.IO) {
        try {
            val url = "$baseUrl$path"
            // The progress callback fires on the thread writing the body, which is this IO thread
            // because execute() is synchronous.
            val fileBody = ProgressFileRequestBody(fileToUpload, "audio/*".toMediaType()) { progress ->
                onProgress?.invoke(progress)
            }
            val multipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fieldName, fileToUpload.name, fileBody)
                .build()
            val clientToUse = uploadClient.value  // 上传专用 client

            val requestBuilder = Request.Builder()
                .url(url)
                .post(multipartBody)
                .addHeader("X-Client-Version", "2.4.23")

            if (authToken.isNotEmpty()) {
                requestBuilder.addHeader("Authorization", "Bearer $authToken")
            } else {
                android.util.Log.w(TAG, "uploadFile: authToken is EMPTY, upload may fail with 401")
            }
            if (sessionId.isNotEmpty()) {
                requestBuilder.addHeader("X-User-Id", sessionId)
            }
            val request = requestBuilder.build()
            val response = clientToUse.newCall(request).execute()
            val responseBody = response.body?.string()
            if (tempUri != null && tempUri.scheme != "file") {
                fileToUpload.delete()
            }

            if (!response.isSuccessful) {
                // The log keeps 200 characters of the body, and the returned message keeps 100.
                android.util.Log.e(TAG, "uploadFile HTTP ${response.code}: ${responseBody?.take(200)}")
                return@withContext Result.failure(Exception("HTTP ${response.code}: ${responseBody?.take(100)}"))
            }

            val json = gson.fromJson(responseBody, Map::class.java) as Map<String, Any?>
            // A missing or non-numeric code counts as -1, so the upload fails.
            val status = (json["code"] as? Number)?.toInt() ?: -1
            if (status != 0) {
                val msg = json["message"] as? String ?: "Upload failed"
                android.util.Log.e(TAG, "uploadFile API error: code=$status message=$msg")
                return@withContext Result.failure(Exception(msg))
            }

            android.util.Log.i(TAG, "uploadFile success: $path")
            // A success without a "data" object yields an empty map rather than a failure.
            Result.success(json["data"] as? Map<String, Any?> ?: emptyMap())
        } catch (e: Exception) {
            android.util.Log.e(TAG, "uploadFile error: ${e::class.java.simpleName}: ${e.message}", e)
            Result.failure(e)
        }
    }

    /** GET 任意 URL，直接返回响应文本 */
    suspend fun httpGet(url: String): Result<String> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            val response = client.value.newCall(request).execute()
            val body = response.body?.string()
            // A successful status with no body is still reported as a failure.
            if (response.isSuccessful && body != null) Result.success(body)
            else Result.failure(Exception("HTTP ${response.code}"))
        } catch (e: Exception) { Result.failure(e) }
    }
}

/**
 * 带进度回调的文件请求体
 */
private class ProgressFileRequestBody(
    private val file: File,
    private val contentType: okhttp3.MediaType,
    private val onProgress: (Float) -> Unit
) : okhttp3.RequestBody() {

    override fun contentType() = contentType
    override fun contentLength() = file.length()

    override fun writeTo(sink: okio.BufferedSink) {
        // The counter is local, so if the body is written again, progress restarts from 0.
        var uploaded = 0L
        val totalBytes = file.length()
        val buffer = ByteArray(4096)
        file.inputStream().use { input ->
            var bytesRead: Int
            while (input.read(buffer).also { bytesRead = it } != -1) {
                sink.write(buffer, 0, bytesRead)
                uploaded += bytesRead
                // Progress is a percentage. For example, 2048 of 8192 bytes gives 25.0. An empty
                // file reports 0.
                val progress = if (totalBytes > 0) (uploaded * 100f) / totalBytes else 0f
                onProgress(progress)
            }
        }
    }
}
