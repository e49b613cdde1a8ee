package com.raltero.app.engine

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.raltero.app.cloud.Hy3Config
import com.raltero.app.data.TextProvider
import com.raltero.app.data.TextProviderConfig
import com.raltero.app.data.VoiceProviderConfig
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

object AiProviderManager {

    /**
     * Declared once at top level of the object, so every access shares one DataStore instance for
     * this file name.
     */
    private val Context.dataStore by preferencesDataStore(name = "raltero_prefs")

    // Must be set through init() before any other member is used
    private lateinit var appContext: Context

    /**
     * Looked up through getInstance() on each access rather than cached here.
     */
    private val backend: CtyunBackendAdapter
        get() = CtyunBackendAdapter.getInstance()

    /**
     * These key names are what is persisted; renaming one orphans values already saved under it.
     */
    private val voiceAppIdKey = stringPreferencesKey("ali_voice_app_id")
    private val voiceAppKeyKey = stringPreferencesKey("ali_voice_app_key")

    private val textApiKeyKey = stringPreferencesKey("text_api_key")
    private val textBaseUrlKey = stringPreferencesKey("text_base_url")
    private val textChatModelKey = stringPreferencesKey("text_chat_model")

    private val orgTextApiKeyKey = stringPreferencesKey("org_text_api_key")
    private val orgTextBaseUrlKey = stringPreferencesKey("org_text_base_url")
    private val orgTextChatModelKey = stringPreferencesKey("org_text_chat_model")

    private val orgVoiceAppIdKey = stringPreferencesKey("org_voice_app_id")
    private val orgVoiceAppKeyKey = stringPreferencesKey("org_voice_app_key")

    private val visionThinkingModeKey = stringPreferencesKey("vision_thinking_mode")
    private val hy3ApiKeyKey = stringPreferencesKey("hy3_api_key")
    private val hy3BaseUrlKey = stringPreferencesKey("hy3_base_url")
    private val hy3ChatModelKey = stringPreferencesKey("hy3_chat_model")

    fun init(context: Context) {
        // Holding the application context avoids keeping an Activity alive in this singleton.
        appContext = context.applicationContext
    }

    suspend fun loadConfigs(): AiConfig {
        val prefs = appContext.dataStore.data.first()

        val voiceConfig = VoiceProviderConfig(
            appId = prefs[voiceAppIdKey],
            appKey = DocumentScanUtils.decrypt(prefs[voiceAppKeyKey])
        )

        val textConfig = TextProviderConfig(
            provider = TextProvider.ALIYUN_QWEN,
            apiKey = DocumentScanUtils.decrypt(prefs[textApiKeyKey]),
            baseUrl = (prefs[textBaseUrlKey] ?: "").ifBlank { TextProviderConfig.DEFAULT_BASE_URL },
            chatModel = (prefs[textChatModelKey] ?: "").ifBlank { TextProviderConfig.DEFAULT_CHAT_MODEL }
        )

        // Stored org credentials that can no longer be decrypted are removed
        val storedOrgTextApiKey = prefs[orgTextApiKeyKey]
        // A non-empty stored value that decrypts to an empty string counts as undecryptable.
        val orgTextApiKey = DocumentScanUtils.decrypt(storedOrgTextApiKey)
        if (!storedOrgTextApiKey.isNullOrEmpty() && orgTextApiKey.isEmpty()) {
            appContext.dataStore.edit { mutablePrefs ->
                mutablePrefs.remove(orgTextApiKeyKey)
                mutablePrefs.remove(orgTextBaseUrlKey)
                mutablePrefs.remove(orgTextChatModelKey)
                mutablePrefs.remove(orgVoiceAppIdKey)
                mutablePrefs.remove(orgVoiceAppKeyKey)
            }
        }

        val orgVoiceConfig = VoiceProviderConfig(
            appId = prefs[orgVoiceAppIdKey],
            appKey = DocumentScanUtils.decrypt(prefs[orgVoiceAppKeyKey])
        )

        // Blank or missing base URL and model fall back to the defaults.
        val orgTextConfig = TextProviderConfig(
            provider = TextProvider.ALIYUN_QWEN,
            apiKey = orgTextApiKey,
            baseUrl = (prefs[orgTextBaseUrlKey] ?: "").ifBlank { TextProviderConfig.DEFAULT_BASE_URL },
            chatModel = (prefs[orgTextChatModelKey] ?: "").ifBlank { TextProviderConfig.DEFAULT_CHAT_MODEL }
        )

        // A stored Hy3 key that can no longer be decrypted is cleared
        val storedHy3ApiKey = prefs[hy3ApiKeyKey]
        val hy3ApiKey = DocumentScanUtils.decrypt(storedHy3ApiKey)
        // Unlike the org case, only the key is blanked; the Hy3 URL and model stay stored.
        if (!storedHy3ApiKey.isNullOrEmpty() && hy3ApiKey.isEmpty()) {
            appContext.dataStore.edit { mutablePrefs ->
                mutablePrefs[hy3ApiKeyKey] = ""
            }
        }

        val hy3Config = Hy3Config(
            apiKey = hy3ApiKey,
            baseUrl = prefs[hy3BaseUrlKey] ?: Hy3Config.DEFAULT_BASE_URL,
            chatModel = prefs[hy3ChatModelKey] ?: Hy3Config.DEFAULT_CHAT_MODEL
        )

        return AiConfig(
            voiceConfig = voiceConfig,
            textConfig = textConfig,
            orgVoiceConfig = orgVoiceConfig,
            orgTextConfig = orgTextConfig,
            hy3Config = hy3Config
        )
    }

    suspend fun saveConfig(config: TextProviderConfig): Boolean {
        // Always reports true; a failing DataStore write throws instead of returning false.
        saveTextConfig(config)
        return true
    }

    suspend fun saveTextConfig(config: TextProviderConfig) {
        appContext.dataStore.edit { prefs ->
            prefs[textApiKeyKey] = DocumentScanUtils.encrypt(config.apiKey)
            prefs[textBaseUrlKey] = config.baseUrl
            prefs[textChatModelKey] = config.chatModel
        }
    }

    suspend fun saveHy3Config(config: Hy3Config) {
        appContext.dataStore.edit { prefs ->
            prefs[hy3ApiKeyKey] = DocumentScanUtils.encrypt(config.apiKey)
            prefs[hy3BaseUrlKey] = config.baseUrl
            prefs[hy3ChatModelKey] = config.chatModel
        }
    }

    suspend fun loadVisionThinkingMode(): String {
        val prefs = appContext.dataStore.data.first()
        // Falls back to "auto" when nothing has been saved.
        return prefs[visionThinkingModeKey] ?: "auto"
    }

    /**
     * Write failures are returned in the Result rather than thrown.
     */
    suspend fun saveVisionThinkingMode(mode: String): Result<Unit> = runCatching {
        appContext.dataStore.edit { prefs ->
            prefs[visionThinkingModeKey] = mode
        }
        Unit
    }

    suspend fun saveVoiceConfig(config: VoiceProviderConfig) {
        appContext.dataStore.edit { prefs ->
            prefs[voiceAppIdKey] = config.appId
            prefs[voiceAppKeyKey] = DocumentScanUtils.encrypt(config.appKey)
        }
    }

    suspend fun testTextConfig(config: TextProviderConfig): Boolean = withContext(Dispatchers.IO) {
        // Checks only that both fields are non-blank; no request is made.
        config.apiKey.isNotBlank() && config.baseUrl.isNotBlank()
    }

    suspend fun syncOrgApiConfig() {
        // A missing cloud config or a blank key leaves the stored org settings untouched.
        val cloudConfig = backend.fetchOrgApiConfig() ?: return
        if (cloudConfig.apiKey.isBlank()) return

        appContext.dataStore.edit { prefs ->
            prefs[orgTextApiKeyKey] = DocumentScanUtils.encrypt(cloudConfig.apiKey)
            prefs[orgTextBaseUrlKey] = cloudConfig.baseUrl
            prefs[orgTextChatModelKey] = cloudConfig.chatModel
        }

        // A separate edit, so the text settings can be saved while this voice write fails.
        appContext.dataStore.edit { prefs ->
            prefs[orgVoiceAppIdKey] = cloudConfig.voiceAppId
            prefs[orgVoiceAppKeyKey] = DocumentScanUtils.encrypt(cloudConfig.voiceAppKey)
        }
    }

    suspend fun saveOrgApiConfig(apiKey: String): Result<Unit> {
        val backend = CtyunBackendAdapter.getInstance()
        // Only the key comes from the caller; URL and model are the defaults and voice fields are
        // sent empty.
        return backend.saveOrgApiConfig(
            apiKey = apiKey,
            baseUrl = TextProviderConfig.DEFAULT_BASE_URL,
            chatModel = TextProviderConfig.DEFAULT_CHAT_MODEL,
            voiceAppId = "",
            voiceAppKey = ""
        )
    }

    suspend fun saveAdminConfig(textSettings: Map<String, Any>, voiceSettings: Map<String, Any>): Result<Unit> =
        backend.saveAdminConfig(textSettings, voiceSettings)
}
