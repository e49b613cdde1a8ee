/*
 * Posts a video URL to the backend's import endpoint as JSON and hands the outcome to exactly one
 * result helper, always passing it onComplete and running it on the main dispatcher. execute
 * blocks, so the caller's dispatcher decides which thread waits on the network.
 */
package com.raltero.app.ui

import android.util.Log
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun importVideoCourse(
    url: String,
    title: String,
    baseUrl: String,
    token: String,
    onComplete: (Boolean, String) -> Unit
) {
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    val json = JSONObject().apply {
        put("url", url)
        // A blank title such as "  " leaves the key out; category is fixed and extract_kb is
        // always true.
        if (title.isNotBlank()) put("title", title)
        put("category", "培训")
        put("extract_kb", true)
    }

    val requestBody = json.toString().toRequestBody(
        "application/json".toMediaType()
    )

    val request = Request.Builder()
        .url("$baseUrl/api/web/html/import-video")
        .addHeader("Authorization", "Bearer $token")
        .addHeader("Content-Type", "application/json")
        .post(requestBody)
        .build()

    try {
        val response = client.newCall(request).execute()
        // A missing body becomes "", which then fails JSON parsing below.
        val respBody = response.body?.string() ?: ""
        Log.i("CourseCenter", "视频导入响应：${response.code} - $respBody")

        if (response.isSuccessful) {
            try {
                val jsonResp = JSONObject(respBody)
                // Either flag means success: {"ok":true} passes because code defaults to -1, while
                // {"code":5} goes to the message-failure path.
                if (jsonResp.optInt("code", -1) == 0 || jsonResp.optBoolean("ok", false)) {
                    withContext(Dispatchers.Main) {
                        importVideoCourseSuccess(onComplete)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        importVideoCourseMessageFailure(onComplete, jsonResp)
                    }
                }
            } catch (e: Exception) {
                // Reached when a 2xx body is not a JSON object.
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
        // Covers network errors and timeouts thrown by execute.
        Log.w("CourseCenter", "视频导入失败: ${e.message}")
        withContext(Dispatchers.Main) {
            importVideoCourseFailure(onComplete, e)
        }
    }
}
