package com.raltero.app.cloud

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun CloudService.callFunctionBody(
    path: String,
    params: Map<String, Any>
): Result<Map<String, Any?>> {
    return try {
        val url = "$baseUrl$path"
        val jsonBody = gson.toJson(params)
        android.util.Log.d("BackendClient", "POST $url body=$jsonBody")

        val requestBody = jsonBody.toRequestBody(jsonMediaType)
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .addHeader("Content-Type", "application/json")
            .addHeader("X-User-Id", userId)
            .addHeader("X-Client-Version", "2.4.23")
            .build()

        val response = httpClient.newCall(request).execute()
        val responseBody = response.body?.string()

        if (!response.isSuccessful) {
            android.util.Log.w("BackendClient", "HTTP ${response.code}: $responseBody")
            val serverMsg = try {
                @Suppress("UNCHECKED_CAST")
                val map = gson.fromJson(responseBody, Map::class.java) as? Map<String, Any>
                map?.get("message") as? String ?: ""
            } catch (_: Exception) { "" }
            return Result.failure(Exception(
                if (serverMsg.isNotEmpty()) "HTTP ${response.code}: $serverMsg"
                else "HTTP ${response.code}"
            ))
        }

        @Suppress("UNCHECKED_CAST")
        val result = gson.fromJson(responseBody, Map::class.java) as Map<String, Any?>

        // Gson reads JSON numbers as Double, so the code is compared as a number
        val code = (result["code"] as? Number)?.toInt() ?: -1
        when (code) {
            0 -> {
                android.util.Log.d("BackendClient", "API success: $path")
                @Suppress("UNCHECKED_CAST")
                val data = result["data"] as? Map<String, Any?> ?: emptyMap()
                Result.success(data)
            }
            else -> {
                val msg = result["message"] as? String ?: "Unknown error"
                android.util.Log.w("BackendClient", "API error: code=$code message=$msg")
                Result.failure(Exception("$msg"))
            }
        }

    } catch (e: Exception) {
        android.util.Log.e("BackendClient", "callFunction error: ${e.message}")
        Result.failure(e)
    }
}
