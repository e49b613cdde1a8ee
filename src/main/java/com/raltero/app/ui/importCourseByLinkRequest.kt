/*
 * Sends a course link to the server's import endpoint as a JSON POST with a bearer token, then
 * reports the outcome through onComplete as a success flag and a message. Every outcome callback
 * runs inside a switch to the main dispatcher. An import counts as successful only with an HTTP
 * 2xx status and a JSON body whose code is 0 or whose ok is true. Otherwise the callback receives
 * the HTTP status, the server's message, a parse-error text or the exception message.
 */
package com.raltero.app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 执行链接导入网络请求
 */
internal suspend fun importCourseByLinkRequest(
    url: String,
    baseUrl: String,
    token: String,
    onComplete: (Boolean, String) -> Unit
) {
    // A new client is built on each call, with a 30 second connect timeout and 60 second read and
    // write timeouts.
    val client = okhttp3.OkHttpClient.Builder()
        .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
        .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
        .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
        .build()

    val requestBody = org.json.JSONObject().apply {
        put("url", url)
        // The title is fixed, so only the url differs between imports.
        put("title", "链接导入课件")
    }.toString()

    val body = requestBody.toRequestBody("application/json".toMediaType())

    val request = okhttp3.Request.Builder()
        .url("$baseUrl/api/web/html/import-link")
        .addHeader("Authorization", "Bearer $token")
        .addHeader("Content-Type", "application/json")
        .post(body)
        .build()

    try {
        // execute() blocks the current thread until a response arrives, so callers should run this
        // off the main thread.
        val response = client.newCall(request).execute()
        // A missing body becomes an empty string, which fails JSON parsing and takes the
        // parse-failure path.
        val responseBody = response.body?.string() ?: ""
        android.util.Log.i("CourseCenter", "链接导入响应：${response.code} - $responseBody")

        if (response.isSuccessful) {
            try {
                val jsonResponse = org.json.JSONObject(responseBody)
                // A missing code defaults to -1 and a missing ok to false, so a 2xx body of {} is
                // reported as a failure.
                val code = jsonResponse.optInt("code", -1)
                val ok = jsonResponse.optBoolean("ok", false)

                if (code == 0 || ok) {
                    withContext(Dispatchers.Main) {
                        reportImportSuccess(onComplete)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        importVideoCourseMessageFailure(onComplete, jsonResponse)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    importVideoCourseParseFailure(onComplete)
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                importVideoCourseHttpFailure(onComplete, response)
            }
        }
    } catch (e: Exception) {
        // Connection errors and timeouts land here, and the callback still receives false with the
        // exception text.
        reportImportFailure(onComplete, e)
    }
}

/**
 * 请求异常时记录日志并在主线程回调失败。
 */
private suspend fun reportImportFailure(onComplete: (Boolean, String) -> Unit, e: Exception) {
    android.util.Log.w("CourseCenter", "链接导入失败: ${e.message}")
    withContext(Dispatchers.Main) {
        onComplete(false, e.message ?: "导入失败")
    }
}
