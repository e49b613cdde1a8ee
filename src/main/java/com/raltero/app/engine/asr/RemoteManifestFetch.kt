/*
 * Downloads the model configuration manifest from ApiEndpoints.modelConfigUrl and parses its JSON
 * with Gson into a VisualModelManager. Any failure, whether a non-2xx status, a missing body or a
 * network or parse exception, yields null instead of throwing.
 */
package com.raltero.app.engine.asr

import android.util.Log
import com.google.gson.Gson
import com.raltero.app.engine.asr.ModelManager.VisualModelManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

private const val TAG = "ModelManager"

internal class RemoteManifestFetch {
    operator fun invoke(): VisualModelManager? {
        return try {
            val backendUrl = com.raltero.app.ApiEndpoints.baseUrl
            val url = com.raltero.app.ApiEndpoints.modelConfigUrl
            Log.i(TAG, "拉取模型配置清单: $url")
            val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            val request = Request.Builder().url(url).build()
            // use closes the response on every branch, including when parsing throws.
            client.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                val json = response.body?.string()
                if (json != null) {
                    // Malformed JSON throws inside Gson and is caught below, which returns null.
                    Gson().fromJson(json, VisualModelManager::class.java)
                } else null
            } else {
                Log.w(TAG, "拉取模型清单失败: HTTP ${response.code}")
                null
            }
            }
        } catch (e: Exception) {
            Log.w(TAG, "拉取模型清单异常: ${e.message}")
            null
        }
    }
}
