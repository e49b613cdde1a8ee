/*
 * Fetches a transcription task's result with a blocking OkHttp GET using a bearer token, logs the
 * raw body, and reports through a callback taking a success flag, message, transcript and
 * analysis. Connection errors, non-2xx codes, JSON rejected by the server and unparseable bodies
 * give false with null texts; otherwise the task status chooses the flag and message. Callbacks
 * run on the main dispatcher, while the request runs on the caller's dispatcher.
 */
package com.raltero.app.ui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

@Suppress("unused")
internal suspend fun queryTranscribeResult(
    baseUrl: String,
    taskId: String,
    token: String,
    onComplete: (Boolean, String, String?, String?) -> Unit
) {
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    val request = Request.Builder()
        .url("$baseUrl/api/web/video/transcribe/result/$taskId")
        .addHeader("Authorization", "Bearer $token")
        .get()
        .build()

    try {
        val response = client.newCall(request).execute()
        // A missing body becomes an empty string, which JSONObject rejects, so that case ends in
        // the parse-failure callback.
        val body = response.body?.string() ?: ""

        Log.i("CourseCenter", "转写结果响应：${response.code} - $body")

        if (!response.isSuccessful) {
            withContext(Dispatchers.Main) {
                onComplete(false, "HTTP ${response.code}", null, null)
            }
            return
        }

        try {
            val json = JSONObject(body)
            // Either convention counts as success, {"code":0} or {"ok":true}; a missing data
            // object leaves status "unknown" and both texts empty.
            if (json.optInt("code", -1) == 0 || json.optBoolean("ok", false)) {
                val data = json.optJSONObject("data")
                val status = data?.optString("status", "unknown") ?: "unknown"
                val transcript = data?.optString("transcript", "") ?: ""
                val analysis = data?.optString("analysis", "") ?: ""

                withContext(Dispatchers.Main) {
                    // A completed status with an empty transcript skips this branch and lands in
                    // the final else, which reports success with the no-result message.
                    if (status == "completed" && !transcript.isNullOrEmpty()) {
                        onComplete(true, "转写完成，已获取转写内容", transcript, analysis)
                    } else if (status == "processing") {
                        onComplete(true, "转写处理中，请稍后刷新再试", transcript, analysis)
                    } else if (status == "failed") {
                        onComplete(false, "转写任务失败", transcript, analysis)
                    } else {
                        onComplete(true, "暂无转写结果，可尝试重新上传转写", transcript, analysis)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    onComplete(false, json.optString("message", "未知错误"), null, null)
                }
            }
        } catch (_: Exception) {
            withContext(Dispatchers.Main) {
                onComplete(false, "解析响应失败", null, null)
            }
        }
    } catch (e: Exception) {
        Log.w("CourseCenter", "查询转写结果失败: ${e.message}")
        withContext(Dispatchers.Main) {
            onComplete(false, e.message ?: "查询失败", null, null)
        }
    }
}
