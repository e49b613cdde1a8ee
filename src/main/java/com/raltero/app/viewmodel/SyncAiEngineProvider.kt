/*
 * Assembles a SyncAiEngine from a text client and a vision client, and adds a UniversalAiClient
 * when the text provider settings allow it. On each call it first gives OcrEngineManager an
 * application context, then reads the vision key, URL and model from AdminConfigManager, and
 * finally checks AiProviderManager's current text config. Each stage catches and logs its own
 * exception, so a failure in one stage does not stop the later ones. If the vision stage fails, a
 * VolcesAiClient built from an empty key takes its place.
 */
package com.raltero.app.viewmodel

import android.app.Application
import android.util.Log
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.TokenHubAiClient
import com.raltero.app.data.VolcesAiClient
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.OcrEngineManager
import com.raltero.app.engine.SyncAiEngine
import com.raltero.app.engine.UniversalAiClient

/**
 * 构建 SyncAiEngine：文本 AI、视觉 AI，
 * 以及在 AI 配置可用时注入的 UniversalAiClient。
 */
class SyncAiEngineProvider(private val app: Application, private val tag: String) : () -> SyncAiEngine {
    /**
     * Each call builds a fresh engine. The provider keeps nothing between calls, so callers that
     * want one shared engine must hold the result themselves.
     */
    override fun invoke(): SyncAiEngine = buildEngine(app, tag)

    private fun buildEngine(app: Application, logTag: String): SyncAiEngine {
        try {
            // The context is set only while it is still null, so a context set earlier is kept.
            if (OcrEngineManager.appContext == null) {
                OcrEngineManager.appContext = app.applicationContext
            }
        } catch (e: Exception) {
            Log.e(logTag, "OcrEngineManager init failed: ${e.message}")
        }
        val textAi = TokenHubAiClient(SecureApiKeyHolder.getCachedKey()).apply {
            setAppContext(app)
        }
        val visionAi = try {
            val visionKey = AdminConfigManager.getString(
                "ai_vision", "volcesVisionApiKey", ""
            )
            // Trailing slashes are trimmed before the path is appended. Both ".../v3" and
            // ".../v3/" therefore end in a single "/chat/completions".
            val visionUrl = AdminConfigManager.getString(
                "ai_vision", "volcesVisionBaseUrl",
                "https://ark.cn-beijing.volces.com/api/v3"
            ).trimEnd('/') + "/chat/completions"
            val visionModel = AdminConfigManager.getString(
                "ai_vision", "volcesVisionModel",
                "doubao-seed-2-0-mini-260215"
            )
            VolcesAiClient(visionKey, visionUrl).apply {
                this.modelName = visionModel
                // Inside apply, `this` is the client, so the provider's own app property is named
                // explicitly. Through invoke it is the same Application as the parameter.
                setAppContext(this@SyncAiEngineProvider.app)
            }
        } catch (e: Exception) {
            Log.w(logTag, "VolcesAiClient build failed: ${e.message}")
            VolcesAiClient("")
        }

        // Build the engine; the UniversalAiClient is set after construction
        val engine = SyncAiEngine(textAi, visionAi)

        // Inject UniversalAiClient if AI config is available
        try {
            val aiConfig = AiProviderManager.textConfigState.value
            // Both checks must pass. A config marked configured but holding a blank key leaves
            // universalClient unset.
            if (aiConfig.isConfigured && aiConfig.apiKey.isNotBlank()) {
                val config = AiProviderConfig.fromTextConfig(aiConfig)
                engine.universalClient = UniversalAiClient(config)
            }
        } catch (e: Exception) {
            Log.e(logTag, "UniversalAiClient setup failed: ${e.message}")
        }

        return engine
    }
}
