/*
 * Builds an OkHttp request from the base URL, path and optional query, sends it with the user id
 * header, and returns a Result whose success holds the envelope data; HTTP errors, nonzero codes
 * and thrown exceptions all become failures.
 */
package com.raltero.app.ui

import android.util.Log
import com.raltero.app.cloud.CloudService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends a JSON request and unwraps the server envelope: `data` when `code` is 0, otherwise a failure
 * carrying the server message or the HTTP status.
 */
internal suspend fun PsychHelpViewModel.httpCallAttempt(method: String, path: String, queryParams: String, body: Map<String, Any>?): Result<Any?> {
    return try {
        val urlStr = CloudService.baseUrl + path + if (queryParams.isNotBlank()) "?$queryParams" else ""
        // When body is null no JSON is serialized and the request carries no body.
        val bodyJson = body?.let { gson.toJson(it).toRequestBody("application/json; charset=utf-8".toMediaType()) }
        val req = Request.Builder()
            .url(urlStr)
            .method(method, bodyJson)
            .addHeader("Content-Type", "application/json")
            .addHeader("X-User-Id", CloudService.userId)
            .build()
        val resp = httpClient.newCall(req).execute()
        val responseText = resp.body?.string()
        if (resp.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            val json = gson.fromJson(responseText, Map::class.java) as Map<String, Any?>
            val code = (json["code"] as? Number)?.toInt()
            // A missing or non-numeric code counts as an error, so a 200 reply such as {code: 1}
            // fails with its message.
            if (code == 0) Result.success(json["data"]) else Result.failure(Exception(json["message"] as? String ?: "服务错误"))
        } else {
            // An error body that is not JSON is swallowed, leaving just the status, e.g. "HTTP
            // 500".
            val msg = try {
                @Suppress("UNCHECKED_CAST")
                val errBody = gson.fromJson(responseText, Map::class.java) as Map<String, Any?>
                errBody["message"] as? String ?: ""
            } catch (_: Exception) { "" }
            Result.failure(Exception(if (msg.isNotEmpty()) "HTTP ${resp.code}: $msg" else "HTTP ${resp.code}"))
        }
    } catch (e: Exception) {
        Log.e("PsychHelp", "http $method $path error: ${e.message}")
        Result.failure(e)
    }
}
