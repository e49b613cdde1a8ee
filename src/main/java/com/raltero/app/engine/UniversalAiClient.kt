/*
 * Sends OpenAI-style Chat Completions requests for one AiProviderConfig, posting JSON with OkHttp
 * to the configured HTTPS endpoint and returning the first choice's message content. Public
 * methods route to two private workers, both run on Dispatchers.IO: chatDirect takes string-only
 * messages and chatWithImage takes messages whose content may be a list of parts. Two OkHttp
 * clients share connect and write timeouts and differ only in read timeout, 60 versus 180 seconds,
 * with the longCall flag choosing between them. Failures surface as exceptions, and chat
 * additionally rewrites them for the tencent and deepseek providers.
 */
package com.raltero.app.engine

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.data.AiProviderConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * 通用 AI 客户端
 *
 * 直接通过 OpenAI 兼容的 Chat Completions 接口调用
 */
class UniversalAiClient(private val config: AiProviderConfig) {
    private val gson = Gson()
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Client used whenever longCall is false, which both gate-less methods always pass.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * Same timeouts except a 180 second read timeout, used when longCall is true.
     */
    private val longTimeoutClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(180, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    suspend fun chat(
        messages: List<Map<String, String>>,
        temperature: Double = 0.7,
        systemPrompt: String? = null,
        maxTokens: Int? = null,
        stream: Boolean = false
    ): String {
        // A non-blank systemPrompt is prepended as the first message, and the caller's messages
        // follow unchanged.
        val mergedMessages = buildList {
            if (!systemPrompt.isNullOrBlank()) {
                add(mapOf("role" to "system", "content" to systemPrompt))
            }
            addAll(messages)
        }
        return try {
            withContext(Dispatchers.IO) {
                // stream is passed in the position of longCall, so stream = true selects the 180
                // second client. The request body itself always sets stream to false.
                chatDirect(mergedMessages, temperature, maxTokens, stream)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown untouched so it is not wrapped in the provider hint below.
            throw e
        } catch (e: Exception) {
            // Built-in providers get a hint to configure a working API key
            if (config.provider == "tencent" || config.provider == "deepseek") {
                // Keeps at most 80 characters of the original message and does not attach the
                // original exception as a cause. This also wraps the HTTPS check failure raised
                // inside chatDirect.
                throw Exception("默认AI服务不可${e.message?.take(80)})，请在管理员页面配置有效的API Key")
            }
            throw e
        }
    }

    suspend fun chatWithoutUsageGate(
        messages: List<Map<String, String>>,
        temperature: Double = 0.7,
        maxTokens: Int? = null
    ): String {
        // Skips chat's system prompt merging and error rewriting, so exceptions from chatDirect
        // reach the caller as thrown.
        return chatDirect(messages, temperature, maxTokens, longCall = false)
    }

    suspend fun chatWithImageWithoutUsageGate(
        messages: List<Map<String, Any>>,
        temperature: Double = 0.3,
        maxTokens: Int? = 2000
    ): String {
        // Counterpart for messages whose content may be a list of parts. It uses the
        // normal-timeout client with a default 2000 token limit.
        return chatWithImage(messages, temperature, maxTokens, longCall = false)
    }

    /**
     * 直接通过 OpenAI 兼容接口调用 Chat Completions
     */
    private suspend fun chatDirect(
        messages: List<Map<String, String>>,
        temperature: Double,
        maxTokens: Int?,
        longCall: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        val body = mutableMapOf<String, Any>(
            "model" to config.effectiveChatModel,
            "messages" to messages,
            "temperature" to temperature,
            "stream" to false
        )
        // max_tokens is added only when given; null omits the field from the body.
        if (maxTokens != null) {
            body["max_tokens"] = maxTokens
        }

        val jsonBody = gson.toJson(body)
        val endpoint = config.chatEndpoint

        // Checked before any network work. A non-HTTPS endpoint throws IllegalArgumentException
        // naming the endpoint.
        require(endpoint.startsWith("https://")) { "仅允许 HTTPS 端点，已拒绝: $endpoint" }

        val request = Request.Builder()
            .url(endpoint)
            .post(jsonBody.toRequestBody(jsonMediaType))
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", "Bearer ${config.apiKey}")
            .build()

        val httpClient = if (longCall) longTimeoutClient else client
        // execute() blocks the calling thread, which is why the whole function runs inside
        // withContext(Dispatchers.IO).
        val response = httpClient.newCall(request).execute()
        val responseBody = response.body?.string()

        if (!response.isSuccessful) {
            Log.e("UniversalAiClient", "Direct call failed: ${response.code} ${responseBody?.take(200)}")
            // Only tencent and deepseek get specific messages: 402 or 429 as exhausted quota, and
            // 401 as an invalid key. Every other provider or code gives the generic message with
            // the HTTP status.
            val errorMsg = when {
                (config.provider == "tencent" || config.provider == "deepseek")
                    && (response.code == 402 || response.code == 429) -> "AI服务额度已用尽，请在管理员页面配置有效API Key"
                (config.provider == "tencent" || config.provider == "deepseek")
                    && response.code == 401 -> "AI服务认证失败(API Key无效)，请在管理员页面配置有效API Key"
                else -> "AI请求失败 (HTTP ${response.code})"
            }
            throw Exception(errorMsg)
        }

        // Parsing walks choices[0].message.content, and each missing or mistyped step throws its
        // own message. Content that is not a String, such as a null value, also throws.
        val jsonResponse = gson.fromJson<Map<String, Any>>(responseBody, object : TypeToken<Map<String, Any>>() {}.type)
            ?: throw Exception("Failed to parse response")

        @Suppress("UNCHECKED_CAST")
        val choices = jsonResponse["choices"] as? List<Map<String, Any>>
            ?: throw Exception("No choices in response")

        val firstChoice = choices.firstOrNull()
            ?: throw Exception("Empty choices")

        @Suppress("UNCHECKED_CAST")
        val message = firstChoice["message"] as? Map<*, *>
            ?: throw Exception("No message in choice")

        message["content"] as? String
            ?: throw Exception("No content in message")
    }

    /**
     * 多模态调用（支持图片）
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun chatWithImage(
        messages: List<Map<String, Any>>,
        temperature: Double,
        maxTokens: Int?,
        longCall: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        val body = mutableMapOf<String, Any>(
            "model" to config.effectiveChatModel,
            "messages" to messages,
            "temperature" to temperature,
            "stream" to false
        )
        if (maxTokens != null) {
            body["max_tokens"] = maxTokens
        }

        val jsonBody = gson.toJson(body)
        val endpoint = config.chatEndpoint

        require(endpoint.startsWith("https://")) { "仅允许 HTTPS 端点，已拒绝: $endpoint" }

        val request = Request.Builder()
            .url(endpoint)
            .post(jsonBody.toRequestBody(jsonMediaType))
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", "Bearer ${config.apiKey}")
            .build()

        val httpClient = if (longCall) longTimeoutClient else client
        val response = httpClient.newCall(request).execute()
        val responseBody = response.body?.string()

        // Unlike chatDirect, every failed status gives the same message regardless of provider.
        if (!response.isSuccessful) {
            Log.e("UniversalAiClient", "Vision call failed: ${response.code} ${responseBody?.take(300)}")
            throw Exception("AI多模态请求失(HTTP ${response.code})")
        }

        val jsonResponse = gson.fromJson<Map<String, Any>>(responseBody, object : TypeToken<Map<String, Any>>() {}.type)
            ?: throw Exception("Failed to parse vision response")

        val choices = jsonResponse["choices"] as? List<Map<String, Any>>
            ?: throw Exception("No choices in response")

        val firstChoice = choices.firstOrNull()
            ?: throw Exception("Empty choices")

        val message = firstChoice["message"] as? Map<*, *>
            ?: throw Exception("No message in choice")

        message["content"] as? String
            ?: throw Exception("No content in message")
    }
}
