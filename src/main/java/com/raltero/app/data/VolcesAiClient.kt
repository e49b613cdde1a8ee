/*
 * Sends chat requests to an OpenAI-compatible chat-completions endpoint and returns the reply text
 * of the first choice. Both chat and chatWithImage build the same JSON body from modelName, the
 * messages, temperature and a token limit. They attach the current key as a bearer token, run the
 * HTTP call synchronously on the IO dispatcher, and then unwrap choices[0].message.content. A
 * blank key, a non-2xx status, an empty or unparseable body, an error object or missing content
 * each ends in a thrown Exception. The key and modelName can be changed between calls, and each
 * call reads them when it starts.
 */
package com.raltero.app.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 火山引擎方舟 AI 客户端
 *
 * 使用 OpenAI-compatible API 格式
 * 端点: https://ark.cn-beijing.volces.com/api/v3/chat/completions
 */
class VolcesAiClient(private var apiKey: String, private val aiApiUrl: String = "https://ark.cn-beijing.volces.com/api/v3/chat/completions") {

    companion object {
        private const val TAG = "VolcesAiClient"
    }

    private var appContext: Context? = null

    /**
     * Stores the application context rather than the one passed in, so an Activity handed over is
     * not kept alive by this client.
     */
    fun setAppContext(context: Context) { appContext = context.applicationContext }

    /**
     * chat uses this short-timeout client unless longCall is true.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    // Vision 调用使用更长超时
    private val visionClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(600, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    private val gson = Gson()

    var modelName: String = "doubao-seed-2-0-mini-260215"

    /**
     * 通用对话调用
     * @param longCall true 时使用长超时的 visionClient，false 时使用普通 client
     */
    suspend fun chat(
        messages: List<Map<String, String>>,
        temperature: Double = 0.5,
        maxTokens: Int? = null,
        longCall: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        // A null maxTokens falls back to 2000. For example, chat(msgs) sends max_tokens 2000 with
        // temperature 0.5.
        val requestBody = mapOf(
            "model" to modelName,
            "messages" to messages,
            "temperature" to temperature,
            "max_tokens" to (maxTokens ?: 2000)
        )

        val json = gson.toJson(requestBody)
        // Copies the key once, so the blank check and the Authorization header always see the same
        // value even if updateApiKey runs in between.
        val key = apiKey

        // This check happens before any network call, so a blank key never reaches the server.
        if (key.isBlank()) {
            throw Exception("火山引擎API Key未配置：请在超级管理员设置页 ai_vision 填写 volcesVisionApiKey")
        }

        val request = Request.Builder()
            .url(aiApiUrl)
            .addHeader("Authorization", "Bearer $key")
            .addHeader("Content-Type", "application/json")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()

        // When longCall is true, visionClient is used, with a 600 s read timeout instead of 60 s.
        val response = (if (longCall) visionClient else client).newCall(request).execute()

        if (!response.isSuccessful) {
            // Only the first 300 characters of the error body go into the exception message.
            val errorBody = response.body?.string()?.take(300) ?: "unknown"
            throw Exception("火山引擎请求失败 (HTTP ${response.code}): $errorBody")
        }

        val body = response.body?.string() ?: throw Exception("火山引擎: 空响应")

        // The body is parsed into a generic map because only a few nested fields are read.
        val result = gson.fromJson<Map<String, Any?>>(body, object : com.google.gson.reflect.TypeToken<Map<String, Any?>>() {}.type)
            ?: throw Exception("火山引擎: JSON解析失败")

        // 检查 error
        val error = result["error"] as? Map<String, Any?>
        // An error object in the body is treated as a failure even though the HTTP status was
        // successful.
        if (error != null) {
            val msg = error["message"] as? String ?: "unknown"
            throw Exception("火山引擎错 $msg")
        }

        // 提取 choices[0].message.content
        val choices = result["choices"] as? List<Any?>
        // Walks choices[0].message with safe casts, so a field of an unexpected type becomes null
        // instead of throwing a cast exception.
        val content = (choices?.get(0) as? Map<String, Any?>)?.get("message") as? Map<String, Any?>
        val text = content?.get("content") as? String

        // When the reply text is missing, the first 200 characters of the raw body are included in
        // the exception message.
        text ?: throw Exception("火山引擎返回格式异常: ${body.take(200)}")
    }

    /**
     * 多模态对话调用（支持文本+图片，OpenAI Vision 格式）
     *
     * OpenAI Vision 消息格式示例：
     * {
     *   "role": "user",
     *   "content": [
     *     {"type": "text", "text": "识别这张图"},
     *     {"type": "image_url", "image_url": {"url": "data:image/jpeg;base64,{base64}"}}
     *   ]
     * }
     *
     * @param longCall 未使用，多模态调用始终使用长超时的 visionClient
     */
    suspend fun chatWithImage(
        messages: List<Map<String, Any>>,
        temperature: Double = 0.5,
        maxTokens: Int? = null,
        longCall: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        // Builds the same body as chat, but a message's content may be a list, such as a text part
        // plus an image_url part, which Gson writes as a nested JSON array.
        val requestBody = mapOf(
            "model" to modelName,
            "messages" to messages,
            "temperature" to temperature,
            "max_tokens" to (maxTokens ?: 2000)
        )

        val json = gson.toJson(requestBody)
        val key = apiKey
        if (key.isBlank()) {
            throw Exception("火山引擎API Key未配置：请在超级管理员设置页 ai_vision 填写 volcesVisionApiKey")
        }

        val request = Request.Builder()
            .url(aiApiUrl)
            .addHeader("Authorization", "Bearer $key")
            .addHeader("Content-Type", "application/json")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()

        // Always uses visionClient, whatever longCall is.
        val response = visionClient.newCall(request).execute()

        if (!response.isSuccessful) {
            val errorBody = response.body?.string()?.take(300) ?: "unknown"
            // Logs only the key length, not the key itself.
            Log.e(TAG, "chatWithImage FAILED: HTTP ${response.code}, keyLen=${key.length}, error=$errorBody")
            throw Exception("火山引擎多模态请求失败(HTTP ${response.code}): $errorBody")
        }

        val body = response.body?.string() ?: throw Exception("火山引擎: 空响应")

        val result = gson.fromJson<Map<String, Any?>>(body, object : com.google.gson.reflect.TypeToken<Map<String, Any?>>() {}.type)
            ?: throw Exception("火山引擎: JSON解析失败")

        val error = result["error"] as? Map<String, Any?>
        if (error != null) {
            val msg = error["message"] as? String ?: "unknown"
            throw Exception("火山引擎多模态错 $msg")
        }

        val choices = result["choices"] as? List<Any?>
        val content = (choices?.get(0) as? Map<String, Any?>)?.get("message") as? Map<String, Any?>
        val text = content?.get("content") as? String

        text ?: throw Exception("火山引擎返回格式异常: ${body.take(200)}")
    }

    /**
     * 更新 API Key
     */
    fun updateApiKey(newKey: String) {
        // Takes effect for the next call. A call that has already copied the key keeps the old
        // one.
        apiKey = newKey
    }

}
