/*
 * Sends chat-completion requests in the OpenAI JSON format over OkHttp and returns the assistant's
 * reply text. Every request method runs on Dispatchers.IO. Each builds a body map with model,
 * messages, temperature and max_tokens (2000 when null), POSTs it with a Bearer header, then
 * either parses one JSON response or reads a server-sent event stream. The text path takes its
 * key, base URL and model from AiProviderManager, falling back to the constructor's apiKey and
 * aiApiUrl; chatWithImage resolves them from VisionModelConfigManager, and the two explicit
 * variants take them as arguments. A non-2xx status, an empty or null-parsing body, an "error"
 * object or a missing first choice's content becomes a thrown Exception.
 */
package com.raltero.app.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.VisionModelConfigManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client for OpenAI-compatible chat completion endpoints.
 *
 * Text calls (chat): provider key, base URL and model come from AiProviderManager; the global apiKey and
 * aiApiUrl are used when none is configured.
 * Image calls (chatWithImage): endpoint, key and model come from VisionModelConfigManager.
 * Explicit calls (chatWithImageWith / chatWithImageWithStream): caller supplies model, endpoint and key.
 */
class TokenHubAiClient(
    internal var apiKey: String,
    private val aiApiUrl: String = "https://ai.ctaigw.cn/v1/chat/completions"
) {
    /**
     * Default client for text calls, with a 15 s connect, 60 s read and 30 s write timeout;
     * chatDirect switches to visionClient only when longCall is true.
     */
    internal val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /** Vision calls use longer timeouts */
    internal val visionClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(600, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    private var appContext: Context? = null

    /**
     * One Gson instance serializes every request map and parses every response and stream chunk
     * into untyped maps.
     */
    internal val gson = Gson()

    /**
     * Multi-turn text AI call. Uses the provider configuration from AiProviderManager, falling back to apiKey.
     */
    suspend fun chat(
        messages: List<Map<String, String>>,
        temperature: Double = 0.5,
        extra: String? = null,
        maxTokens: Int? = null,
        longCall: Boolean = false
    ): String {
        // Delegates to chatDirect, which does the network work; temperature, maxTokens and
        // longCall pass through unchanged.
        return chatDirect(messages, temperature, maxTokens, longCall)
    }

    /**
     * Wrapped in withContext(Dispatchers.IO) because OkHttp's execute() blocks the calling thread
     * until the whole response arrives.
     */
    private suspend fun chatDirect(
        messages: List<Map<String, String>>,
        temperature: Double = 0.5,
        maxTokens: Int? = null,
        longCall: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        val body = mutableMapOf<String, Any>()
        // Provider key, base URL and model of the configured text provider
        val (providerKey, baseUrl, heartModel) = AiProviderManager.resolveTextConfigTriple()
        // Only an empty model string is replaced with the fixed default name; a whitespace-only
        // one is sent as is.
        body["model"] = heartModel.ifEmpty { "deepseek-v4-flash" }
        body["messages"] = messages
        body["temperature"] = temperature
        // A null maxTokens becomes 2000, so every request carries an explicit cap.
        body["max_tokens"] = maxTokens ?: 2000

        val json = gson.toJson(body)
        // A configured base URL (OpenAI-compatible endpoint) gets /chat/completions appended
        val url = if (baseUrl.isNotBlank()) "${baseUrl.trimEnd('/')}/chat/completions" else aiApiUrl
        // Determine the token to use — use triple API Key if available, otherwise global key
        val rawKey = if (providerKey.isNotBlank()) providerKey else apiKey

        // The URL from the trimming step: a base URL ending in "v1/" loses its trailing slash and
        // becomes ".../v1/chat/completions". With no base URL configured, the constructor's
        // aiApiUrl is used unchanged.
        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", "Bearer $rawKey")
            .addHeader("Content-Type", "application/json")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()

        // visionClient allows a 600 s read, so a long generation is not cut off by the 60 s read
        // timeout.
        val effectiveClient = if (longCall) visionClient else client
        val response = effectiveClient.newCall(request).execute()
        // The body is read into a string once because an OkHttp body can be consumed only a single
        // time; it feeds both the error message and the JSON parse.
        val responseBody = response.body?.string()

        // The error message carries the HTTP status and at most the first 300 characters of the
        // body.
        if (!response.isSuccessful) {
            throw Exception("AI请求失败 (HTTP ${response.code}): ${responseBody?.take(300) ?: "unknown"}")
        }
        if (responseBody == null) {
            throw Exception("AI请求失败：空响应")
        }

        // Gson returns null for an empty body, which hits the parse-failure exception here;
        // malformed JSON instead throws Gson's own exception from fromJson.
        val result: Map<String, Any?> = gson.fromJson(
            responseBody,
            object : TypeToken<Map<String, Any?>>() {}.type
        ) ?: throw Exception("AI请求失败：JSON解析失败")

        // Check error
        @Suppress("UNCHECKED_CAST")
        val error = result["error"] as? Map<String, Any?>
        // Some servers report failures inside a 2xx response, so the "error" object is checked
        // before choices.
        if (error != null) {
            val msg = error["message"] as? String ?: "unknown"
            val code = error["code"] as? String ?: "unknown"
            // "QuotaExhausted", "InsufficientBalance" and "InvalidApiKey" all map to the same hint
            // to configure a key in settings. Any other code is shown with its message, e.g. code
            // "rate_limit" with message "slow down" gives "AI错误 (rate_limit): slow down". A
            // non-string code, such as a number, which Gson parses as Double, shows as "unknown".
            val userMsg = when (code) {
                "QuotaExhausted", "InsufficientBalance" -> "AI服务不可用，请在设置中配置天翼云TokenHub API Key"
                "InvalidApiKey" -> "AI服务不可用，请在设置中配置天翼云TokenHub API Key"
                else -> "AI错误 ($code): $msg"
            }
            throw Exception(userMsg)
        }

        // Parse choices
        val choices = result["choices"] as? List<*>
        // Only the first choice is read; anything beyond index 0 is ignored.
        val message = (choices?.get(0) as? Map<*, *>)?.get("message") as? Map<*, *>
        val content = message?.get("content") as? String
            ?: throw Exception("AI返回格式异常: ${responseBody.take(200)}")

        // The last expression of the withContext block is the value chat returns.
        content
    }

    /**
     * Multimodal AI call (image+text mixed).
     * Endpoint, key and model are resolved via VisionModelConfigManager.
     */
    suspend fun chatWithImage(
        messages: List<Map<String, Any>>,
        temperature: Double = 0.5,
        maxTokens: Int? = null,
        longCall: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        // Messages are typed Map<String, Any> so that content can be an array of text and
        // image_url parts rather than a plain string.
        val body = mutableMapOf<String, Any>()
        // Vision model from VisionModelConfigManager
        val visionModel = VisionModelConfigManager.resolveVisionModel()
        // Unlike chatDirect, the resolved vision model is sent without an empty-string fallback.
        body["model"] = visionModel
        body["messages"] = messages
        body["temperature"] = temperature
        body["max_tokens"] = maxTokens ?: 2000

        val json = gson.toJson(body)
        // Endpoint + API Key from the vision model config
        val endpoint = VisionModelConfigManager.getVisionBaseUrl(VisionModelConfigManager.resolveVisionProvider())
        // The endpoint is used as a full URL, with no /chat/completions suffix appended, and the
        // key has no fallback to apiKey.
        val key = VisionModelConfigManager.getPersonalVisionApiKey()
        // Only the key's length is logged, never the key itself.
        Log.e(TAG, "chatWithImage: endpoint=$endpoint, model=${body["model"]}, apiKeyLen=${key.length}")

        val request = Request.Builder()
            .url(endpoint)
            .addHeader("Authorization", "Bearer $key")
            .addHeader("Content-Type", "application/json")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()

        // The long-timeout client is used regardless of longCall.
        val response = visionClient.newCall(request).execute()
        val responseBody = response.body?.string()

        if (!response.isSuccessful) {
            Log.e(TAG, "chatWithImage FAILED: HTTP ${response.code}, keyLen=${key.length}, error=${responseBody?.take(300) ?: "unknown"}")
            throw Exception("AI多模态请求失败(HTTP ${response.code}): ${responseBody?.take(300) ?: "unknown"}")
        }
        if (responseBody == null) {
            throw Exception("AI: 空响应")
        }

        val result: Map<String, Any?> = gson.fromJson(
            responseBody,
            object : TypeToken<Map<String, Any?>>() {}.type
        ) ?: throw Exception("AI: JSON解析失败")

        @Suppress("UNCHECKED_CAST")
        val error = result["error"] as? Map<String, Any?>
        // Vision errors are not mapped by code; only the server's message text is included.
        if (error != null) {
            val msg = error["message"] as? String ?: "unknown"
            throw Exception("AI多模态错 $msg")
        }

        val choices = result["choices"] as? List<*>
        val messageObj = (choices?.get(0) as? Map<*, *>)?.get("message") as? Map<*, *>
        val content = messageObj?.get("content") as? String
            ?: throw Exception("AI返回格式异常: ${responseBody.take(200)}")

        content
    }

    /**
     * Multimodal call with explicitly provided model/endpoint/apiKey,
     * bypassing VisionModelConfigManager / AiProviderManager key resolution.
     *
     * @param model Model name
     * @param endpoint Full chat/completions URL
     * @param apiKey Provider API Key.
     * @param messages OpenAI Vision-style messages (text/image_url mixed)
     * @param temperature LLM temperature
     * @param maxTokens max_tokens cap
     * @param longCall Not used; the long-timeout client is always used
     * @param disableThinking Sends thinking={"type":"disabled"}
     */
    suspend fun chatWithImageWith(
        model: String,
        endpoint: String,
        apiKey: String,
        messages: List<Map<String, Any>>,
        temperature: Double = 0.5,
        maxTokens: Int? = null,
        longCall: Boolean = false,
        disableThinking: Boolean = false
    ): String = withContext(Dispatchers.IO) {
        // A blank key fails before any network call, and the message reports the model name.
        if (apiKey.isBlank()) {
            throw Exception("视觉模型API Key为空（provider=$model）")
        }

        val body = mutableMapOf<String, Any>()
        body["model"] = model
        body["messages"] = messages
        body["temperature"] = temperature
        body["max_tokens"] = maxTokens ?: 2000
        // When disableThinking is false the "thinking" field is omitted from the JSON entirely
        // rather than sent as enabled.
        if (disableThinking) {
            body["thinking"] = mapOf("type" to "disabled")
        }

        val json = gson.toJson(body)
        val request = Request.Builder()
            .url(endpoint)
            .addHeader("Authorization", "Bearer $apiKey")
            .addHeader("Content-Type", "application/json")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()

        val effectiveClient = if (longCall) visionClient else visionClient
        val response = effectiveClient.newCall(request).execute()
        val responseBody = response.body?.string()

        if (!response.isSuccessful) {
            Log.e(TAG, "chatWithImageWith FAILED: model=$model HTTP ${response.code}, keyLen=${apiKey.length}, error=${responseBody?.take(300) ?: "unknown"}")
            throw Exception("AI多模态请求失败(HTTP ${response.code}): ${responseBody?.take(300) ?: "unknown"}")
        }
        if (responseBody == null) {
            throw Exception("AI: 空响应")
        }

        val result: Map<String, Any?> = gson.fromJson(
            responseBody,
            object : TypeToken<Map<String, Any?>>() {}.type
        ) ?: throw Exception("AI: JSON解析失败")

        @Suppress("UNCHECKED_CAST")
        val error = result["error"] as? Map<String, Any?>
        if (error != null) {
            val msg = error["message"] as? String ?: "unknown"
            throw Exception("AI多模态错 $msg")
        }

        val choices = result["choices"] as? List<*>
        val messageObj = (choices?.get(0) as? Map<*, *>)?.get("message") as? Map<*, *>
        val content = messageObj?.get("content") as? String
            ?: throw Exception("AI返回格式异常: ${responseBody.take(200)}")

        content
    }

    /**
     * Streaming version — request is sent with stream=true, SSE delta tokens parsed line-by-line.
     * onDelta is called on the IO dispatcher for every non-empty delta.
     * Returns the fully accumulated assistant content.
     */
    suspend fun chatWithImageWithStream(
        model: String,
        endpoint: String,
        apiKey: String,
        messages: List<Map<String, Any>>,
        temperature: Double = 0.5,
        maxTokens: Int? = null,
        longCall: Boolean = false,
        disableThinking: Boolean = false,
        onDelta: (String) -> Unit
    ): String = withContext(Dispatchers.IO) {
        // Same blank-key check as chatWithImageWith, so nothing is sent without a key.
        if (apiKey.isBlank()) {
            throw Exception("视觉模型API Key为空（provider=$model）")
        }

        val body = mutableMapOf<String, Any>()
        body["model"] = model
        body["messages"] = messages
        body["temperature"] = temperature
        body["max_tokens"] = maxTokens ?: 2000
        // stream=true makes the server reply with server-sent events, one "data:" line per delta,
        // instead of a single JSON object.
        body["stream"] = true
        if (disableThinking) {
            body["thinking"] = mapOf("type" to "disabled")
        }

        val json = gson.toJson(body)
        val request = Request.Builder()
            .url(endpoint)
            .addHeader("Authorization", "Bearer $apiKey")
            .addHeader("Content-Type", "application/json")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()

        val effectiveClient = if (longCall) visionClient else visionClient
        val response = effectiveClient.newCall(request).execute()

        // The body is read as a string only on failure; on success it must stay unread so the
        // stream below can consume it.
        if (!response.isSuccessful) {
            val errBody = response.body?.string()
            Log.e(TAG, "chatWithImageWithStream FAILED: model=$model HTTP ${response.code}, error=${errBody?.take(300) ?: "unknown"}")
            throw Exception("AI多模态流式请求失败(HTTP ${response.code}): ${errBody?.take(300) ?: "unknown"}")
        }

        val stream = response.body?.byteStream() ?: throw Exception("AI: 空响应流")
        val accumulated = StringBuilder()
        try {
            // useLines reads lines lazily as they arrive and closes the reader when the loop ends
            // or throws.
            stream.bufferedReader(Charsets.UTF_8).useLines { lines ->
                for (rawLine in lines) {
                    val line = rawLine.trim()
                    // Event names, comment lines and blank separator lines carry no payload and
                    // are skipped.
                    if (!line.startsWith("data:")) continue
                    // A line such as data: {"choices":[{"delta":{"content":"Hi"}}]} yields the
                    // JSON payload, from which "Hi" is extracted below.
                    val payload = line.substring("data:".length).trim()
                    // "[DONE]" is the end-of-stream sentinel; it is skipped and the loop finishes
                    // when the server closes the stream.
                    if (payload.isEmpty() || payload == "[DONE]") continue
                    // A chunk that fails to parse is dropped and reading continues with the next
                    // line.
                    val chunk: Map<String, Any?> = try {
                        gson.fromJson(
                            payload,
                            object : TypeToken<Map<String, Any?>>() {}.type
                        )
                    } catch (e: Exception) { continue }
                    @Suppress("UNCHECKED_CAST")
                    val chunkError = chunk["error"] as? Map<String, Any?>
                    // The thrown message starts with "AI多模态", which the outer catch checks to
                    // rethrow it instead of swallowing it.
                    if (chunkError != null) {
                        throw Exception("AI多模态错 ${chunkError["message"] ?: "unknown"}")
                    }
                    val choices = chunk["choices"] as? List<*>
                    val delta = (choices?.firstOrNull() as? Map<*, *>)?.get("delta") as? Map<*, *>
                    val tk = delta?.get("content") as? String
                    // Chunks with null or empty content, such as a role-only first delta, are
                    // neither accumulated nor passed to onDelta.
                    if (!tk.isNullOrEmpty()) {
                        accumulated.append(tk)
                        onDelta(tk)
                    }
                }
            }
        } catch (e: Exception) {
            // A broken stream keeps the content received so far; server errors are rethrown
            if (e.message?.contains("AI多模态") == true) throw e
            // Any other exception, including an I/O break or one thrown by onDelta without that
            // prefix, is logged with the character count received, and the partial text is
            // returned.
            Log.w(TAG, "chatWithImageWithStream: 流解析中断 ${e.message}，已收 ${accumulated.length} 字符")
        }
        // Returns everything appended so far, which is an empty string if no delta carried
        // content.
        accumulated.toString()
    }

    fun setAppContext(context: Context) {
        // Storing applicationContext rather than the given context avoids holding on to an
        // Activity.
        this.appContext = context.applicationContext
    }

    fun updateApiKey(newKey: String) {
        // Takes effect on the next chat call whenever the provider key is blank; the explicit-key
        // methods do not read apiKey.
        this.apiKey = newKey
    }

    companion object {
        /**
         * Log tag for the vision request logs.
         */
        private const val TAG = "TokenHubAiClient"
    }
}
