package com.raltero.app.engine.backend

import android.util.Log

import kotlin.collections.emptyMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Same flow as doGet, plus a JSON body and extra logging; exceptions come back as a failed Result.
 */
internal suspend fun ApiClient.doPost(
    path: String, params: Map<String, Any?>, requireAuth: Boolean
): Result<Map<String, Any?>> = withContext(Dispatchers.IO) {
    try {
        val url = "$baseUrl$path"
        val jsonBody = gson.toJson(params)
        Log.d("CtyunApiClient", "POST $url body=$jsonBody")
        val request = Request.Builder()
            .url(url)
            .post(jsonBody.toRequestBody(jsonMediaType))
            .addHeader("Content-Type", "application/json")
            .addHeader("X-Client-Version", "2.4.23")
            .apply {
                // If the token is empty, an auth-required call is still sent, just without
                // Authorization.
                if (requireAuth && accessToken.isNotEmpty()) {
                    addHeader("Authorization", "Bearer $accessToken")
                    Log.d("CtyunApiClient", "POST $path auth OK")
                } else if (requireAuth) {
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
            // Prefers the server's "message"; an empty or non-JSON body falls back to "HTTP
            // <code>".
            val errMsg = try {
                (gson.fromJson(json, Map::class.java) as Map<String, Any?>)["message"] as? String ?: "HTTP ${response.code}"
            } catch (_: Exception) { "HTTP ${response.code}" }
            Log.w("CtyunApiClient", "POST HTTP ${response.code} $path: $errMsg")
            return@withContext Result.failure(Exception(errMsg))
        }
        val body = gson.fromJson(json, Map::class.java) as Map<String, Any?>
        val code = (body["code"] as? Number)?.toInt()
        val msgOk = body["ok"] as? Boolean ?: false
        // A code of 0 or no code at all counts as success; "ok" never changes the outcome.
        val isOk = (code == 0) || (code == null && msgOk) || (code == null && !msgOk)
        // E.g. {"code":0} and {"ok":true} both yield an empty map, while {"id":5} is returned
        // whole.
        if (isOk) {
            Log.d("CtyunApiClient", "API success: $path")
            // Without a "code"/"ok" envelope the whole body is the payload
            @Suppress("UNCHECKED_CAST")
            Result.success((body["data"] as? Map<String, Any?>) ?: if (code != null || msgOk) emptyMap() else body)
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
