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

/**
 * Asks the server to transcribe the course's video. onComplete (on the main thread) gets the new
 * task id, which queryTranscribeResult polls; the reply shapes are queryTranscribeResult's. The start
 * path and its {"course_id"} body are inferred from that query's path: no file shows them.
 */
internal suspend fun startVideoTranscribe(
    courseId: String,
    baseUrl: String,
    token: String,
    onComplete: (Boolean, String, String?) -> Unit
) {
    val request = Request.Builder()
        .url("$baseUrl/api/web/video/transcribe")
        .addHeader("Authorization", "Bearer $token")
        .post(JSONObject().put("course_id", courseId).toString().toRequestBody("application/json".toMediaType()))
        .build()
    try {
        val client = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
        val response = client.newCall(request).execute()
        val body = response.body?.string() ?: ""
        withContext(Dispatchers.Main) {
            val json = runCatching { JSONObject(body) }.getOrNull()
            val taskId = json?.optJSONObject("data")?.optString("task_id", "").orEmpty()
            when {
                !response.isSuccessful -> startVideoTranscribeHttpFailed(onComplete, response)
                json == null -> startVideoTranscribeParseFailed(onComplete)
                (json.optInt("code", -1) == 0 || json.optBoolean("ok", false)) && taskId.isNotEmpty() ->
                    startVideoTranscribeCreated(onComplete, taskId)
                else -> startVideoTranscribeFailed(onComplete, json)
            }
        }
    } catch (e: Exception) {
        Log.e("CourseCenter", "启动转写失败", e)
        withContext(Dispatchers.Main) { onComplete(false, e.message ?: "转写失败", null) }
    }
}
