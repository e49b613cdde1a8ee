/*
 * Keeps an API key from the cloud backend and a Hy3Config from AiProviderManager in memory, with
 * StateFlows that observers can watch. ensureKey and ensureHy3Config return the cached value once
 * it is usable and otherwise load it again. A blank key or an unconfigured Hy3Config is never
 * cached. Failures are logged and do not throw.
 */
package com.raltero.app.cloud

import android.util.Log
import com.raltero.app.engine.AiProviderManager
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object SecureApiKeyHolder {

    private const val TAG = "SecureApiKeyHolder"

    /**
     * Uses the factory's backend, or builds a new adapter when that is null.
     */
    private val cloudApi: CtyunBackendAdapter = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    @Volatile
    private var cachedApiKey: String = ""

    private val _apiKeyFlow = MutableStateFlow("")
    val apiKeyFlow: StateFlow<String> = _apiKeyFlow.asStateFlow()

    internal val _hy3ConfigFlow = MutableStateFlow(Hy3Config())
    val hy3ConfigFlow: StateFlow<Hy3Config> = _hy3ConfigFlow.asStateFlow()

    @JvmStatic
    fun getCachedKey(): String = cachedApiKey

    suspend fun ensureKey(): String {
        if (cachedApiKey.isNotBlank()) return cachedApiKey

        val key = fetchFromCloud()
        if (key.isNotBlank()) return key

        Log.w(TAG, "云端未返回 API Key，且已废止 BuildConfig 硬编码兜底，请检查云端配置")
        // Reached only when the fetch gave no key, so this returns whatever is cached, normally
        // blank.
        return cachedApiKey
    }

    suspend fun fetchFromCloud(): String {
        try {
            val cloudResult = cloudApi.getApiKey()
            // A successful but blank key leaves the cache and flow unchanged.
            if (cloudResult.isSuccess) {
                val key = cloudResult.getOrThrow()
                if (key.isNotBlank()) {
                    cachedApiKey = key
                    _apiKeyFlow.value = key
                    Log.i(TAG, "API Key 从云端获取成功")
                } else {
                    Log.w(TAG, "云端返回空 Key")
                }
            }

            cloudResult.exceptionOrNull()?.let { e ->
                Log.e(TAG, "从云端获取 Key 失败: ${e.message}")
            }
            // Either result returns the cache, so a failed fetch keeps an earlier key.
            return cachedApiKey
        } catch (e: Exception) {
            Log.e(TAG, "ensureKey 异常: ${e.message}")
        }
        return cachedApiKey
    }

    @Volatile
    internal var hy3Config: Hy3Config? = null

    suspend fun ensureHy3Config(): Hy3Config {

        val cached = hy3Config
        // An unconfigured cached config does not count, so every call reloads from DataStore until
        // a configured one appears.
        if (cached != null && cached.isConfigured) return cached

        return try {
            AiProviderManager.loadConfigs()
            val dataStoreConfig = AiProviderManager.hy3ConfigState.value
            if (dataStoreConfig.isConfigured) {
                hy3Config = dataStoreConfig
                _hy3ConfigFlow.value = dataStoreConfig
                Log.i(TAG, "腾讯混元hy3配置从DataStore加载成功: baseUrl=${dataStoreConfig.baseUrl}, model=${dataStoreConfig.chatModel}")
                dataStoreConfig
            } else {
                Log.w(TAG, "DataStore中hy3配置为空（请通过超管模型配置页面写入腾讯云AI凭据）")
                // Returned to the caller but not cached or published to the flow.
                dataStoreConfig
            }
        } catch (e: Exception) {
            Log.e(TAG, "ensureHy3Config 异常: ${e.message}")
            // A fresh default config is returned and the cache is left as it was.
            Hy3Config()
        }
    }

    suspend fun initHy3ConfigToDataStore(apiKey: String, baseUrl: String, chatModel: String): Boolean {
        return try {
            // copy keeps the other fields of the current state.
            val config = AiProviderManager.hy3ConfigState.value.copy(
                apiKey = apiKey,
                baseUrl = baseUrl,
                chatModel = chatModel
            )
            AiProviderManager.saveHy3Config(config)

            // Memory and flow are updated only after saveHy3Config returns without throwing.
            hy3Config = config
            _hy3ConfigFlow.value = config

            Log.i(TAG, "hy3配置已写入DataStore: baseUrl=$baseUrl, model=$chatModel")
            true
        } catch (e: Exception) {
            Log.e(TAG, "initHy3ConfigToDataStore 异常: ${e.message}")
            false
        }
    }
}
