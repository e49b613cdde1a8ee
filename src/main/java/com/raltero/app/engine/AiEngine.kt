package com.raltero.app.engine

import android.content.Context
import com.raltero.app.data.AiProviderConfig

/**
 * AI交互引擎
 */
class AiEngine(private val context: Context) {

    /** The text model client; set by the screens that load the AI config, else built on first use. */
    @Volatile
    var universalClient: UniversalAiClient? = null

    /** Current scene id, pushed by the session screen. */
    @Volatile
    var currentSceneId: String = ""

    fun setScene(sceneId: String) {
        currentSceneId = sceneId
    }

    /**
     * One chat round with the text model: the client set on the engine, or one built from the
     * text model config (organisation, user, admin) when none is set.
     */
    internal suspend fun complete(system: String, user: String, temperature: Float, maxTokens: Int? = null): String {
        val client = universalClient ?: run {
            val (apiKey, baseUrl, model) = AiProviderManager.resolveTextConfigTriple()
            if (apiKey.isBlank()) throw IllegalStateException("AI文本模型未配置")
            UniversalAiClient(AiProviderConfig(apiKey = apiKey, baseUrl = baseUrl, chatModel = model)).also { universalClient = it }
        }
        return client.chat(listOf(mapOf("role" to "user", "content" to user)), temperature.toDouble(), system, maxTokens)
    }

    /**
     * Unchecked; message holds only quotaType, featureId is available only as a field.
     */
    class QuotaExhaustedException(
        val quotaType: String,
        val featureId: String
    ) : RuntimeException("quota_exhausted:$quotaType")
}
