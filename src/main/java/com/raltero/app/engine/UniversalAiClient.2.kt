package com.raltero.app.engine

import com.google.gson.Gson
import com.raltero.app.data.AiProviderConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class UniversalAiClient(private val config: AiProviderConfig) {
    private val gson = Gson()
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * Same as `client`, but the read timeout is 180 seconds instead of 60.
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
        // The system prompt goes ahead of the caller's messages and is omitted when blank.
        val mergedMessages = buildList {
            if (!systemPrompt.isNullOrBlank()) {
                add(mapOf("role" to "system", "content" to systemPrompt))
            }
            addAll(messages)
        }
        return try {
            // The request runs on the IO dispatcher, off the caller's thread.
            withContext(Dispatchers.IO) {
                chatDirect(mergedMessages, temperature, maxTokens, stream)
            }
        } catch (e: Exception) {
            // Built-in providers get a hint to configure a working API key
            if (config.provider == "tencent" || config.provider == "deepseek") {
                // The message is cut to 80 characters, and the original exception is not attached
                // as the cause.
                throw Exception("默认AI服务不可${e.message?.take(80)})，请在管理员页面配置有效的API Key")
            }
            throw e
        }
    }

}
