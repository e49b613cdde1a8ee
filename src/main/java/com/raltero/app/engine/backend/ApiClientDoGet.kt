package com.raltero.app.engine.backend

import android.util.Log

import kotlin.collections.emptyMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Request

/**
 * Blocking execute() runs on the IO dispatcher, and any exception comes back as a failed Result
 * instead of being thrown.
 */
internal suspend fun ApiClient.doGet(
    path: String, requireAuth: Boolean
): Result<Map<String, Any?>> = withContext(Dispatchers.IO) {
    try {
        val url = "$baseUrl$path"
        val request = Request.Builder()
            .url(url)
            .get()
            .addHeader("X-Client-Version", "2.4.23")
            .apply {
                // If the token is empty, an auth-required request is still sent, only without
                // Authorization.
                if (requireAuth && accessToken.isNotEmpty()) {
                    addHeader("Authorization", "Bearer $accessToken")
                    Log.d("CtyunApiClient", "GET $path auth OK")
                } else if (requireAuth) {
                    Log.w("CtyunApiClient", "GET $path auth required but token EMPTY")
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
            return@withContext Result.failure(Exception(errMsg))
        }
        val body = gson.fromJson(json, Map::class.java) as Map<String, Any?>
        val code = (body["code"] as? Number)?.toInt()
        val msgOk = body["ok"] as? Boolean ?: false
        // Only a nonzero numeric "code" fails; with no code the reply succeeds whatever "ok" says.
        val isOk = (code == 0) || (code == null && msgOk) || (code == null && !msgOk)
        if (isOk) {
            // Without a "code"/"ok" envelope the whole body is the payload
            @Suppress("UNCHECKED_CAST")
            Result.success((body["data"] as? Map<String, Any?>) ?: if (code != null || msgOk) emptyMap() else body)
        } else {
            val msg = body["message"] as? String ?: body["error"] as? String ?: "Unknown error"
            Result.failure(Exception(msg))
        }
    } catch (e: Exception) { Result.failure(e) }
}
