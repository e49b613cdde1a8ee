/*
 * Supplies a fresh SyncAiEngine each time it is invoked, wiring in a text client, a vision client
 * and, if configured, a universal client. Vision settings come from admin config under
 * "ai_vision", with defaults for the base URL and model. Every setup step catches its own
 * exception and logs it under the model's tag. A vision-config failure falls back to a client with
 * no key, so an engine is always returned.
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

class SyncAiEngineFactory(
    private val app: Application,
    private val model: DocumentScanViewModel
) : () -> SyncAiEngine {
    override fun invoke(): SyncAiEngine {
        try {
            // Remember the application context only once
            if (OcrEngineManager.appContext == null) {
                OcrEngineManager.appContext = app.applicationContext
            }
        } catch (e: Exception) {
            Log.w(model.tag, "OcrEngineManager init failed: ${e.message}")
        }

        val textClient = TokenHubAiClient(
            apiKey = SecureApiKeyHolder.getCachedKey()
        ).also { it.setAppContext(app) }

        val visionClient = try {
            val apiKey = AdminConfigManager.getString(
                "ai_vision", "volcesVisionApiKey", ""
            )
            val baseUrl = AdminConfigManager.getString(
                "ai_vision", "volcesVisionBaseUrl",
                "https://ark.cn-beijing.volces.com/api/v3"
            )
            val endpoint = baseUrl.trimEnd('/') + "/chat/completions"
            val modelName = AdminConfigManager.getString(
                "ai_vision", "volcesVisionModel", "doubao-seed-2-0-mini-260215"
            )
            VolcesAiClient(
                apiKey = apiKey,
                aiApiUrl = endpoint
            ).apply {
                this.modelName = modelName
                setAppContext(model.getApplication<Application>())
            }
        } catch (e: Exception) { 
            Log.w(model.tag, "VolcesAiClient build failed: ${e.message}"); 
            // This fallback keeps the vision argument non-null even when reading admin config
            // throws.
            VolcesAiClient(apiKey = "") 
        }

        val engine = SyncAiEngine(textClient, visionClient)

        try {
            val providerConfig = AiProviderManager.textConfigState.value
            // This applies the same rule as the essay screen: the universal client is attached
            // only when the provider is configured and its key is not blank.
            if (providerConfig.isConfigured && providerConfig.apiKey.isNotBlank()) {
                engine.universalClient = UniversalAiClient(AiProviderConfig.fromTextConfig(providerConfig))
            }
        } catch (e: Exception) { Log.w(model.tag, "UniversalAiClient setup failed: ${e.message}") }
        return engine
    }
}
