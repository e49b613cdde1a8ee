package com.raltero.app.ui

import android.util.Log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Posts a new category with a fixed icon and color, then hands control back on the main thread:
 * via onComplete once created, via onFailure with the error when the call throws or gets an error status.
 */
suspend fun createCategoryRequest(name: String, baseUrl: String, token: String, onComplete: () -> Unit, onFailure: (String) -> Unit) {
    val client = OkHttpClient.Builder().build()
    val body = JSONObject().apply {
        put("name", name)
        put("icon", "\uD83D\uDCC1")
        put("color", "#6366f1")
    }.toString().toRequestBody("application/json".toMediaType())

    val request = Request.Builder()
        .url("$baseUrl/api/web/course-categories")
        .addHeader("Authorization", "Bearer $token")
        .addHeader("Content-Type", "application/json")
        .post(body).build()

    // An exception or an error status is logged and kept for onFailure; null means created.
    val failure = try {
        client.newCall(request).execute().use { resp ->
            Log.i("CourseCenter", "创建分类：${resp.code}")
            if (resp.isSuccessful) null else "HTTP ${resp.code}"
        }
    } catch (e: Exception) { Log.e("CourseCenter", "创建分类失败: ${e.message}"); "${e.message}" }

    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
        if (failure == null) onComplete() else onFailure("创建分类失败: $failure")
    }
}
