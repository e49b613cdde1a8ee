package com.raltero.app.engine

import android.content.Context
import com.raltero.app.data.AiProviderConfig

/**
 * AI交互引擎
 */
class AiEngine(private val context: Context) {

    /**
     * The client set by UnifiedMultimodalAiService.setUniversalClient; without one, each call
     * goes to the text model that AiProviderManager resolves (personal, org, then admin config).
     */
    var universalClient: UniversalAiClient? = null

    private fun client(): UniversalAiClient = universalClient ?: AiProviderManager.resolveTextModel().let {
        UniversalAiClient(AiProviderConfig(provider = "tianyi", apiKey = it.apiKey, baseUrl = it.baseUrl, chatModel = it.model))
    }

    /** Sends one prompt to the text model and returns its answer. */
    suspend fun analyze(prompt: String): String =
        client().chat(listOf(mapOf("role" to "user", "content" to prompt)), temperature = 0.3)

    /**
     * Unchecked; message holds only quotaType, featureId is available only as a field.
     */
    class QuotaExhaustedException(
        val quotaType: String,
        val featureId: String
    ) : RuntimeException("quota_exhausted:$quotaType")
}
