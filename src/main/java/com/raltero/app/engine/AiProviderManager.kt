/*
 * Holds the app's AI provider settings in memory as StateFlows and decides which credentials each
 * feature should use. Each resolve method walks the same layers in order: personal config, then
 * organization config synced from the cloud, then the admin console's engine priority list, and
 * finally a fallback. loadConfigs must run after initContext to fill the flows from DataStore. In
 * DataStore, secret fields pass through DocumentScanUtils encryption and personal and org values
 * use separate keys. Local save methods persist first and update the flows only once the write has
 * returned.
 */
package com.raltero.app.engine

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.cloud.Hy3Config
import com.raltero.app.cloud.SecureApiKeyHolder
import com.raltero.app.data.AiProviderConfig
import com.raltero.app.data.TextProviderConfig
import com.raltero.app.data.VoiceProviderConfig
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import com.raltero.app.engine.backend.EngineConstants
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * AI供应商管理器
 *
 * 职责：语音识别/文本对话供应商配置管理、模型解析、云端同步。
 * 通过 DataStore 持久化，StateFlow 对外暴露。
 */
object AiProviderManager {

    private const val TAG = "AiProviderManager"

    // ===== MODEL RESOLUTION (四级链路) =====

    fun resolveAsrModel(): ResolvedModel? {
        // Admin credentials come from the dedicated ASR fields. Each one falls back on its own to
        // the generic appId/appKey setting when blank, so the id and the key can come from
        // different sources.
        val adminAppId = AdminConfigManager.xingchenAsrAppId.ifBlank { AdminConfigManager.getString("", "appId", "") }
        val adminAppKey = AdminConfigManager.xingchenAsrAppKey.ifBlank { AdminConfigManager.getString("", "appKey", "") }
        // adminVoice holds these credentials only when both are non-empty and either the ASR
        // switch is on or the generic appId setting is itself non-empty. In every other case both
        // of its fields are empty strings.
        val adminVoice = if (AdminConfigManager.xingchenAsrEnabled || (adminAppId.isNotEmpty() && adminAppKey.isNotEmpty() && AdminConfigManager.getString("", "appId", "").isNotEmpty())) {
            if (adminAppId.isNotEmpty() && adminAppKey.isNotEmpty()) {
                VoiceProviderConfig(adminAppId, adminAppKey)
            } else VoiceProviderConfig("", "")
        } else VoiceProviderConfig("", "")

        // Personal settings win outright, then org settings. The admin layer below is consulted
        // only when neither reports isConfigured.
        if (_voiceConfigFlow.value.isConfigured) {
            return ResolvedModel(_voiceConfigFlow.value.appKey, "xingchen-asr", "xingchen", ModelResolutionService.Layer.PERSONAL, "个人配置(星辰)")
        }
        if (_orgVoiceConfigFlow.value.isConfigured) {
            return ResolvedModel(_orgVoiceConfigFlow.value.appKey, "xingchen-asr", "xingchen", ModelResolutionService.Layer.ORG_ADMIN, "")
        }
        // The first priority entry that yields a model wins. local and zipformer2 return
        // unconditionally, so entries after them are never reached. Example: with [tencent, local]
        // and empty admin credentials, the tencent guard fails, and unless the custom resolver
        // matches tencent, local returns local-asr with an empty key.
        for (engine in AdminConfigManager.asrEnginePriority()) {
            when {
                engine == "xingchen" && adminVoice.isConfigured -> return ResolvedModel(adminVoice.appKey, "xingchen-asr", "xingchen", ModelResolutionService.Layer.SUPER_ADMIN, "")
                // local and zipformer2 both map to the local-asr model id and differ only in the
                // engine field.
                engine == "local" -> return ResolvedModel("", "local-asr", "local", ModelResolutionService.Layer.SUPER_ADMIN, "")
                engine == "zipformer2" -> return ResolvedModel("", "local-asr", "zipformer2", ModelResolutionService.Layer.SUPER_ADMIN, "")
                engine == "tencent" && adminVoice.isConfigured -> return ResolvedModel(adminVoice.appKey, "tencent-asr", "tencent", ModelResolutionService.Layer.SUPER_ADMIN, "")
                // xingchen and tencent entries whose admin credentials are missing also land here.
                // Such an entry is skipped when it is in SUPPORTED_ENGINES or when the custom
                // resolver returns null.
                engine !in ModelFallbackResolver.SUPPORTED_ENGINES -> {
                    val resolved = ModelFallbackResolver.resolveCustomEngine("", engine)
                    if (resolved != null) return resolved
                }
            }
        }
        // Reached only when the priority list is empty or nothing in it matched. Admin xingchen
        // credentials are still preferred over null, and null means no layer produced an ASR
        // model.
        if (adminVoice.isConfigured) return ResolvedModel(adminVoice.appKey, "xingchen-asr", "xingchen", ModelResolutionService.Layer.SUPER_ADMIN, "")
        return null
    }

    /**
     * 解析文件转写链路，使用导入引擎优先级
     */
    fun resolveFileTransModel(): ResolvedModel? {
        val adminAppId = AdminConfigManager.xingchenAsrAppId.ifBlank { AdminConfigManager.getString("", "appId", "") }
        val adminAppKey = AdminConfigManager.xingchenAsrAppKey.ifBlank { AdminConfigManager.getString("", "appKey", "") }
        val adminVoice = if (adminAppId.isNotEmpty() && adminAppKey.isNotEmpty()) {
            VoiceProviderConfig(adminAppId, adminAppKey)
        } else VoiceProviderConfig("", "")

        // Personal and org voice credentials are reused for file transcription, producing the
        // xingchen-file-trans model id instead of xingchen-asr.
        if (_voiceConfigFlow.value.isConfigured) {
            return ResolvedModel(_voiceConfigFlow.value.appKey, "xingchen-file-trans", "xingchen", ModelResolutionService.Layer.PERSONAL, "个人配置(星辰文件转写)")
        }
        if (_orgVoiceConfigFlow.value.isConfigured) {
            return ResolvedModel(_orgVoiceConfigFlow.value.appKey, "xingchen-file-trans", "xingchen", ModelResolutionService.Layer.ORG_ADMIN, "")
        }
        // Walks importEnginePriority rather than the ASR list. The xingchen entry reads the
        // dedicated file-transcription settings in AdminConfigManager and is skipped when they are
        // not configured. local, paraformer and zipformer2 return unconditionally with an empty
        // key.
        for (engine in AdminConfigManager.importEnginePriority()) {
            when {
                engine == "xingchen" -> {
                    if (AdminConfigManager.isXingchenFileTransConfigured) {
                        return ResolvedModel(AdminConfigManager.xingchenFileTransAppKey, "xingchen-file-trans", "xingchen", ModelResolutionService.Layer.SUPER_ADMIN, "")
                    }
                }
                engine == "local" -> return ResolvedModel("", "system-local", "local", ModelResolutionService.Layer.SUPER_ADMIN, "")
                engine == "paraformer" -> return ResolvedModel("", "local-paraformer", "paraformer", ModelResolutionService.Layer.SUPER_ADMIN, "")
                engine == "zipformer2" -> return ResolvedModel("", "local-zipformer2", "zipformer2", ModelResolutionService.Layer.SUPER_ADMIN, "")
                // Custom engines are resolved in the "import" scope, and only for names outside
                // OFFLINE_ENGINES.
                engine !in ModelFallbackResolver.OFFLINE_ENGINES -> {
                    val resolved = ModelFallbackResolver.resolveCustomEngine("import", engine)
                    if (resolved != null) return resolved
                }
            }
        }
        // Every path returns a model, so despite the nullable return type this method never yields
        // null. The offline paraformer engine is the final default.
        return ResolvedModel("", "local-paraformer", "paraformer", ModelResolutionService.Layer.SUPER_ADMIN, "")
    }

    /**
     * 解析 TTS 链路，使用 TTS 引擎优先级
     */
    fun resolveTtsModel(): ResolvedModel? {
        // Same credential assembly as the ASR path, but from the TTS-specific fields and the TTS
        // enable switch.
        val adminAppId = AdminConfigManager.xingchenTtsAppId.ifBlank { AdminConfigManager.getString("", "appId", "") }
        val adminAppKey = AdminConfigManager.xingchenTtsAppKey.ifBlank { AdminConfigManager.getString("", "appKey", "") }
        val adminVoice = if (AdminConfigManager.xingchenTtsEnabled || (adminAppId.isNotEmpty() && adminAppKey.isNotEmpty() && AdminConfigManager.getString("", "appId", "").isNotEmpty())) {
            if (adminAppId.isNotEmpty() && adminAppKey.isNotEmpty()) {
                VoiceProviderConfig(adminAppId, adminAppKey)
            } else VoiceProviderConfig("", "")
        } else VoiceProviderConfig("", "")

        if (_voiceConfigFlow.value.isConfigured) {
            return ResolvedModel(_voiceConfigFlow.value.appKey, "xingchen-tts", "xingchen", ModelResolutionService.Layer.PERSONAL, "个人配置(星辰)")
        }
        if (_orgVoiceConfigFlow.value.isConfigured) {
            return ResolvedModel(_orgVoiceConfigFlow.value.appKey, "xingchen-tts", "xingchen", ModelResolutionService.Layer.ORG_ADMIN, "")
        }
        // Only local returns unconditionally here. xingchen and tencent need admin credentials,
        // and names outside LOCAL_ENGINES go to the custom resolver.
        for (engine in AdminConfigManager.ttsEnginePriority()) {
            when {
                engine == "xingchen" && adminVoice.isConfigured -> return ResolvedModel(adminVoice.appKey, "xingchen-tts", "xingchen", ModelResolutionService.Layer.SUPER_ADMIN, "")
                engine == "local" -> return ResolvedModel("", "local-tts", "local", ModelResolutionService.Layer.SUPER_ADMIN, "")
                engine == "tencent" && adminVoice.isConfigured -> return ResolvedModel(adminVoice.appKey, "tencent-tts", "tencent", ModelResolutionService.Layer.SUPER_ADMIN, "")
                engine !in ModelFallbackResolver.LOCAL_ENGINES -> {
                    val resolved = ModelFallbackResolver.resolveCustomEngine("", engine)
                    if (resolved != null) return resolved
                }
            }
        }
        // Same last resort as ASR: admin xingchen credentials if present, otherwise null.
        if (adminVoice.isConfigured) return ResolvedModel(adminVoice.appKey, "xingchen-tts", "xingchen", ModelResolutionService.Layer.SUPER_ADMIN, "")
        return null
    }

    /**
     * 解析文本大模型链路：个人配置 > 组织配置 > 管理后台优先级 > 未配置占位
     */
    fun resolveTextModel(): ResolvedModel {
        // Admin text access counts as enabled when the setting is absent. The admin layer is still
        // chosen only when its apiKey is non-blank.
        val adminEnabled = AdminConfigManager.getBool("ai_text", "enabled", true)
        val adminApiKey = AdminConfigManager.getString("ai_text", "apiKey", "")
        val adminBaseUrl = AdminConfigManager.getString("ai_text", "baseUrl", "https://ai.ctaigw.cn/v1")
        val adminModel = AdminConfigManager.getString("ai_text", "chatModel", "deepseek-v4-flash")
        val personal = _textConfigFlow.value
        val orgAdmin = _orgTextConfigFlow.value

        val resolved = when {
            // The personal and org layers use normalizedBaseUrl, while the admin layer hands its
            // raw base URL to resolveAdminTextModel.
            personal.isConfigured -> ResolvedModel(personal.apiKey, personal.normalizedBaseUrl, personal.chatModel, ModelResolutionService.Layer.PERSONAL, "")
            orgAdmin.isConfigured -> ResolvedModel(orgAdmin.apiKey, orgAdmin.normalizedBaseUrl, orgAdmin.chatModel, ModelResolutionService.Layer.ORG_ADMIN, "")
            adminEnabled && adminApiKey.isNotBlank() -> resolveAdminTextModel(adminApiKey, adminBaseUrl, adminModel)
            else -> ResolvedModel("", "https://ai.ctaigw.cn/v1", "deepseek-v4-flash", ModelResolutionService.Layer.SUPER_ADMIN, "未配置(请在管理后台配置AI模型密钥)")
        }
        // Only the layer, label and model are logged, never the key.
        Log.d(TAG, "resolveTextModel: layer=${resolved.layer}, source=${resolved.sourceLabel}, model=${resolved.model}")
        return resolved
    }

    /** 按管理后台的 AI 模型优先级解析超级管理员层文本配置 */
    private fun resolveAdminTextModel(apiKey: String, baseUrl: String, model: String): ResolvedModel {
        // The priority list decides which vendor answers. ctyun returns the admin key at once,
        // tencent returns only when its own key is set, and any other name goes to the custom
        // resolver. Example: [tencent, ctyun] with a blank tencent key skips tencent and returns
        // the ctyun settings.
        val priority = AdminConfigManager.aiModelPriority()
        for (engine in priority) {
            when (engine) {
                "ctyun" -> return ResolvedModel(apiKey, baseUrl.trimEnd(*charArrayOf()), ModelFallbackResolver.resolveChatModel(model, priority), ModelResolutionService.Layer.SUPER_ADMIN, "")
                "tencent" -> {
                    // Tencent credentials live in separate ai_text fields, and its chat model
                    // defaults to empty when unset.
                    val tencentApiKey = AdminConfigManager.getString("ai_text", "tencentApiKey", "")
                    if (tencentApiKey.isNotBlank()) {
                        return ResolvedModel(
                            tencentApiKey,
                            AdminConfigManager.getString("ai_text", "tencentBaseUrl", "https://cloudbase-gateway.example/v1/ai/cloudbase"),
                            AdminConfigManager.getString("ai_text", "tencentChatModel", ""),
                            ModelResolutionService.Layer.SUPER_ADMIN,
                            ""
                        )
                    }
                }
                else -> {
                    // A null from the custom resolver keeps the loop going instead of ending the
                    // walk.
                    val resolved = ModelFallbackResolver.resolveCustomEngine("", engine)
                    if (resolved != null) return resolved
                }
            }
        }
        // An empty priority list, or one where nothing matched, falls back to the same values the
        // ctyun branch returns.
        return ResolvedModel(apiKey, baseUrl.trimEnd(*charArrayOf()), ModelFallbackResolver.resolveChatModel(model, priority), ModelResolutionService.Layer.SUPER_ADMIN, "")
    }

    /**
     * 当前生效的文本模型凭证：(apiKey, baseUrl, model)
     */
    fun resolveTextConfigTriple(): Triple<String, String, String> {
        // Runs the full resolution chain on every call, so the triple reflects the current flows
        // and admin settings.
        val resolved = resolveTextModel()
        return Triple(resolved.apiKey, resolved.baseUrl, resolved.model)
    }

    /**
     * Personal voice credentials, filled by loadConfigs and replaced by saveVoiceConfig. Every
     * voice resolver checks them before any other layer.
     */
    private val _voiceConfigFlow = MutableStateFlow(VoiceProviderConfig())
    val voiceConfigState: StateFlow<VoiceProviderConfig> = _voiceConfigFlow.asStateFlow()

    /**
     * Personal text config. It feeds resolveTextModel's first layer and is the only source of
     * aiConfig.
     */
    private val _textConfigFlow = MutableStateFlow(TextProviderConfig())
    val textConfigState: StateFlow<TextProviderConfig> = _textConfigFlow.asStateFlow()

    /** hy3 模型配置 */
    private val _hy3ConfigFlow = MutableStateFlow(Hy3Config())
    /**
     * Written only by loadConfigs and saveHy3Config, which both mirror each value into
     * SecureApiKeyHolder.
     */
    val hy3ConfigState: StateFlow<Hy3Config> = _hy3ConfigFlow.asStateFlow()

    /** 组织层API配置 - 从云端同步，只读，优先级低于个人配置 */
    private val _orgTextConfigFlow = MutableStateFlow(TextProviderConfig())
    /**
     * Filled by syncOrgApiConfig and loadConfigs. Nothing in this object clears it when a later
     * sync reports no org config.
     */
    val orgTextConfigState: StateFlow<TextProviderConfig> = _orgTextConfigFlow.asStateFlow()

    private val _orgVoiceConfigFlow = MutableStateFlow(VoiceProviderConfig())
    val orgVoiceConfigState: StateFlow<VoiceProviderConfig> = _orgVoiceConfigFlow.asStateFlow()

    /** 组织层API配置状态信息 */
    private val _orgStatusFlow = MutableStateFlow(OrgApiConfig("", "", false, false, false, 0L))
    /**
     * Snapshot of the last sync, in constructor order: org id, org name, voice present, text
     * present, API ready, and update time.
     */
    val orgStatusState: StateFlow<OrgApiConfig> = _orgStatusFlow.asStateFlow()

    /**
     * Always derived from the personal text config, never from the org or admin layers.
     */
    private val _aiConfigFlow = MutableStateFlow(AiProviderConfig.fromTextConfig(TextProviderConfig()))
    val aiConfigState: StateFlow<AiProviderConfig> = _aiConfigFlow.asStateFlow()

    /**
     * Holds two entries after a successful load, the personal xingchen voice entry and the text
     * entry. saveTextConfig and saveVoiceConfig do not rebuild it.
     */
    private val _aiProviderListFlow = MutableStateFlow<List<AiProviderConfig>>(emptyList())
    val aiProviderListState: StateFlow<List<AiProviderConfig>> = _aiProviderListFlow.asStateFlow()

    /**
     * True only while loadConfigs runs. Its finally block resets it even when loading fails.
     */
    private val _loadingFlow = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    /**
     * Last error message from loadConfigs or one of the local save methods. Only loadConfigs
     * clears it, at the start of a load.
     */
    private val _errorFlow = MutableStateFlow<String?>(null)
    val errorState: StateFlow<String?> = _errorFlow.asStateFlow()

    // ===== Backend 适配器 + DataStore（通过 RalteRoApp 注入） =====
    private val backend get() = BackendFactory.backend ?: CtyunBackendAdapter(EngineConstants.BASE_TAG)

    /**
     * The anonymous TypeToken subclass keeps the generic Map type at runtime, so Gson can decode
     * into a map without a class literal.
     */
    private val adminMapType = object : TypeToken<Map<String, Any?>>() {}.type

    private fun <T> parseMap(value: T?): Map<String, Any?>?
    {
        // A server category may arrive already decoded or as JSON text. Maps lose null keys and
        // have their keys stringified, so two keys with the same string form collapse to the later
        // one. Malformed JSON and any other type give null.
        return when (value) {
            is Map<*, *> -> value.filterKeys { it != null }.mapKeys { it.key.toString() }
            is String -> runCatching { Gson().fromJson<Map<String, Any?>>(value, adminMapType) }.getOrNull()
            else -> null
        }
    }

    /**
     * Set by initContext. The dataStore getter below throws while this is null.
     */
    var app: RalteRoApp? = null

    /**
     * Every DataStore access goes through this getter. Loads and saves called before initContext
     * therefore throw IllegalStateException, which their own catch blocks turn into errorState or
     * a false result.
     */
    private val dataStore: DataStore<Preferences>
        get() = app?.dataStore
            ?: throw IllegalStateException("AiProviderManager not initialized. Call initContext() first.")

    fun initContext(application: RalteRoApp) {
        app = application
    }

    // ===== Final Keys =====
    private val VOICE_APP_ID_KEY = stringPreferencesKey("voice_app_id")
    /**
     * Personal voice keys: the app key value is stored encrypted, the app id as plain text.
     */
    private val VOICE_APP_KEY_KEY = stringPreferencesKey("voice_app_key")
    /**
     * Personal text keys: only the API key is encrypted, while the base URL and model are plain.
     */
    private val TEXT_API_KEY_KEY = stringPreferencesKey("text_api_key")
    private val TEXT_BASE_URL_KEY = stringPreferencesKey("text_base_url")
    private val TEXT_CHAT_MODEL_KEY = stringPreferencesKey("text_chat_model")

    /** hy3 大模型配置 DataStore Key */
    private val HY3_API_KEY_KEY = stringPreferencesKey("hy3_api_key")
    private val HY3_BASE_URL_KEY = stringPreferencesKey("hy3_base_url")
    private val HY3_CHAT_MODEL_KEY = stringPreferencesKey("hy3_chat_model")

    /**
     * Org-layer keys are separate from the personal ones, so a cloud sync never overwrites what
     * the user saved locally.
     */
    private val ORG_TEXT_API_KEY_KEY = stringPreferencesKey("org_text_api_key")
    private val ORG_TEXT_BASE_URL_KEY = stringPreferencesKey("org_text_base_url")
    private val ORG_TEXT_CHAT_MODEL_KEY = stringPreferencesKey("org_text_chat_model")
    /**
     * As with the personal keys, only the org voice app key is stored encrypted.
     */
    private val ORG_VOICE_APP_ID_KEY = stringPreferencesKey("org_voice_app_id")
    private val ORG_VOICE_APP_KEY_KEY = stringPreferencesKey("org_voice_app_key")

    /**
     * 读取视觉模型思考深度配置
     * 服务端权威，云端为空时回退到本地缓存
     */
    suspend fun loadVisionThinkingMode(): String {
        // A failed request becomes null through getOrNull and falls through to the local cache.
        // The backend getter is evaluated on each access and builds a new CtyunBackendAdapter
        // whenever BackendFactory has none.
        val serverConfig = backend.getAdminAllConfigs().getOrNull()
        // ai_vision may be a map or JSON text. A non-string thinking_mode is turned into its
        // toString form.
        val serverMode = parseMap(serverConfig?.get("ai_vision"))?.get("thinking_mode")?.toString()
        if (!serverMode.isNullOrBlank()) {
            return serverMode
        }
        // The local cache defaults to auto when the category or field is absent.
        return AdminConfigManager.getString("ai_vision", "thinking_mode", "auto")
    }

    // ===== Load Configs =====

    suspend fun loadConfigs() {
        // Loading is set and the previous error cleared before any read happens.
        _loadingFlow.value = true
        _errorFlow.value = null
        try {
            // 读取前先提交一次编辑
            dataStore.edit { }
            val prefs = dataStore.data.first()

            // 个人语音配置
            val voiceAppId = prefs[VOICE_APP_ID_KEY].orEmpty()
            // Missing entries pass through orEmpty first, so decrypt always receives a non-null
            // string.
            val voiceAppKey = DocumentScanUtils.INSTANCE.decrypt(prefs[VOICE_APP_KEY_KEY].orEmpty())
            val voiceConfig = VoiceProviderConfig(appId = voiceAppId, appKey = voiceAppKey)

            // 个人文本配置
            val textApiKey = DocumentScanUtils.INSTANCE.decrypt(prefs[TEXT_API_KEY_KEY].orEmpty())
            // An absent base URL or model falls back to the TextProviderConfig defaults, so an
            // empty store still produces a complete text config.
            val textBaseUrl = prefs[TEXT_BASE_URL_KEY] ?: TextProviderConfig().baseUrl
            val textChatModel = prefs[TEXT_CHAT_MODEL_KEY] ?: TextProviderConfig().chatModel
            val textConfig = TextProviderConfig(apiKey = textApiKey, baseUrl = textBaseUrl, chatModel = textChatModel)

            // Personal flows are published before the org fields are read. If a later step throws,
            // the catch block resets these two but leaves the org and hy3 flows as they were.
            _voiceConfigFlow.value = voiceConfig
            _textConfigFlow.value = textConfig

            // 组织层API配置
            val orgApiKey = DocumentScanUtils.INSTANCE.decrypt(prefs[ORG_TEXT_API_KEY_KEY].orEmpty())
            val orgBaseUrl = prefs[ORG_TEXT_BASE_URL_KEY] ?: TextProviderConfig().baseUrl
            val orgChatModel = prefs[ORG_TEXT_CHAT_MODEL_KEY] ?: TextProviderConfig().chatModel
            // Org values come from the cache written by syncOrgApiConfig, with the same defaults
            // as the personal text config.
            _orgTextConfigFlow.value = TextProviderConfig(apiKey = orgApiKey, baseUrl = orgBaseUrl, chatModel = orgChatModel)

            val orgVoiceAppId = prefs[ORG_VOICE_APP_ID_KEY].orEmpty()
            val orgVoiceAppKey = DocumentScanUtils.INSTANCE.decrypt(prefs[ORG_VOICE_APP_KEY_KEY].orEmpty())
            _orgVoiceConfigFlow.value = VoiceProviderConfig(appId = orgVoiceAppId, appKey = orgVoiceAppKey)

            // aiConfig follows the personal text config even when resolveTextModel actually picks
            // an org or admin layer.
            _aiConfigFlow.value = AiProviderConfig.fromTextConfig(textConfig)

            // Build provider list: include voice as one entry
            val providers = mutableListOf<AiProviderConfig>()
            // The voice entry is enabled exactly when the personal voice config reports
            // isConfigured. The text entry comes second.
            providers.add(AiProviderConfig(
                id = "voice_xingchen",
                provider = "xingchen",
                displayName = "",
                apiKey = voiceConfig.appKey,
                enabled = voiceConfig.isConfigured
            ))
            providers.add(AiProviderConfig.fromTextConfig(textConfig))
            _aiProviderListFlow.value = providers

            // Load hy3 config
            val hy3ApiKey = DocumentScanUtils.INSTANCE.decrypt(prefs[HY3_API_KEY_KEY].orEmpty())
            // hy3 base URL and model have no defaults here and stay empty when unset.
            val hy3BaseUrl = prefs[HY3_BASE_URL_KEY].orEmpty()
            val hy3ChatModel = prefs[HY3_CHAT_MODEL_KEY].orEmpty()
            val loadedHy3Config = Hy3Config(apiKey = hy3ApiKey, baseUrl = hy3BaseUrl, chatModel = hy3ChatModel)

            // 加载时一次性校验 Key 状态：旧版格式的 Key 视为无效，从 DataStore 中擦除
            val needsRepair = loadedHy3Config.apiKey.isBlank() || loadedHy3Config.apiKey.startsWith("")
            var cleanedInvalidKey = false
            if (needsRepair) {
                if (loadedHy3Config.apiKey.isBlank()) {
                    Log.w(TAG, "hy3 API Key 为空，请在管理员页面配置")
                } else {
                    Log.w(TAG, "hy3 API Key 为旧版格式，清空无效Key（硬编码Key已废止）")
                    // Only the stored key is removed; the hy3 base URL and model stay in
                    // DataStore.
                    dataStore.edit { it.remove(HY3_API_KEY_KEY) }
                    cleanedInvalidKey = true
                }
            }

            // 清空后同步到内存
            val finalHy3Config = if (cleanedInvalidKey) loadedHy3Config.withoutApiKey() else loadedHy3Config
            _hy3ConfigFlow.value = finalHy3Config
            // SecureApiKeyHolder keeps both a plain field and a flow. They are set together so
            // readers of either see the same hy3 config.
            SecureApiKeyHolder.hy3Config = finalHy3Config
            SecureApiKeyHolder._hy3ConfigFlow.value = finalHy3Config

            Log.i(TAG, "Configs loaded: voice=${if (voiceConfig.isConfigured) "configured" else "empty"}, " +
                "text=${if (textConfig.isConfigured) "configured(${textConfig.chatModel})" else "empty"}" +
                "${if (finalHy3Config.isConfigured) "configured(${finalHy3Config.chatModel})" else "empty"}" +
                "${if (needsRepair) " [auto-repaired]" else ""}")
        } catch (e: Exception) {
            // Personal flows and aiConfig fall back to defaults. Org, hy3 and provider-list flows
            // keep whatever they already held.
            Log.e(TAG, "loadConfigs error: ${e.message}")
            _errorFlow.value = e.message
            _voiceConfigFlow.value = VoiceProviderConfig()
            _textConfigFlow.value = TextProviderConfig()
            _aiConfigFlow.value = AiProviderConfig.fromTextConfig(TextProviderConfig())
        } finally {
            _loadingFlow.value = false
        }
    }

    // ===== Save Hy3 Config =====

    /**
     * 保存 hy3 大模型配置
     *
     * apiKey 加密持久化并同步到 SecureApiKeyHolder，base_url 和 chat_model 正常持久化。
     */
    suspend fun saveHy3Config(config: Hy3Config) {
        // Failures surface only through errorState, because the method returns nothing.
        try {
            // Base URL and model are always overwritten, even with blank values.
            dataStore.edit { prefs ->
                // 非敏感字段：正常持久化到 DataStore
                prefs[HY3_BASE_URL_KEY] = config.baseUrl
                prefs[HY3_CHAT_MODEL_KEY] = config.chatModel

                // 敏感字段（apiKey）：加密持久化
                if (config.apiKey.isNotBlank()) {
                    // A blank apiKey skips this write and leaves the previously stored encrypted
                    // key in place. The in-memory copies below still take the blank key until the
                    // next loadConfigs reads the stored one back.
                    prefs[HY3_API_KEY_KEY] = DocumentScanUtils.INSTANCE.encrypt(config.apiKey)
                }
            }

            // 同步到内存持有者
            _hy3ConfigFlow.value = config
            // Memory is updated only after the DataStore edit returns. A failed edit leaves the
            // hy3 flow and both SecureApiKeyHolder copies unchanged.
            SecureApiKeyHolder.hy3Config = config
            SecureApiKeyHolder._hy3ConfigFlow.value = config

            Log.i(TAG, "Hy3 config saved: model=${config.chatModel}, " +
                "configured=${config.isConfigured}")
        } catch (e: Exception) {
            Log.e(TAG, "saveHy3Config error: ${e.message}")
            _errorFlow.value = e.message
        }
    }

    // ===== Save Configs =====

    /**
     * 保存语音配置
     * 个人层：仅在本地DataStore保存，不上传云端
     */
    suspend fun saveVoiceConfig(config: VoiceProviderConfig) {
        // Unlike hy3, the app key is written even when empty, so saving an empty config replaces
        // the stored one.
        try {
            dataStore.edit { prefs ->
                prefs[VOICE_APP_ID_KEY] = config.appId
                prefs[VOICE_APP_KEY_KEY] = DocumentScanUtils.INSTANCE.encrypt(config.appKey)
            }

            _voiceConfigFlow.value = config

            // Only the first six characters of the app id are logged, and the key never is.
            Log.i(TAG, "Voice config saved: appId=${config.appId.take(6)}..., configured=${config.isConfigured}")
        } catch (e: Exception) {
            Log.e(TAG, "saveVoiceConfig error: ${e.message}")
            _errorFlow.value = e.message
        }
    }

    /**
     * 保存文本大模型配置
     * 个人层：仅在本地DataStore保存，不上传云端
     */
    suspend fun saveConfig(config: TextProviderConfig): Boolean {
        // Always reports true, because saveTextConfig catches its own failures; errors appear only
        // in errorState.
        saveTextConfig(config)
        return true
    }

    /**
     * Persists all three text fields, then updates the personal text flow and aiConfig. The
     * provider list built by loadConfigs is left as it was.
     */
    suspend fun saveTextConfig(config: TextProviderConfig) {
        try {
            dataStore.edit { prefs ->
                prefs[TEXT_API_KEY_KEY] = DocumentScanUtils.INSTANCE.encrypt(config.apiKey)
                prefs[TEXT_BASE_URL_KEY] = config.baseUrl
                prefs[TEXT_CHAT_MODEL_KEY] = config.chatModel
            }

            _textConfigFlow.value = config
            _aiConfigFlow.value = AiProviderConfig.fromTextConfig(config)

            Log.i(TAG, "Text config saved: model=${config.chatModel}, configured=${config.isConfigured}")
        } catch (e: Exception) {
            Log.e(TAG, "saveTextConfig error: ${e.message}")
            _errorFlow.value = e.message
        }
    }

    /**
     * 保存视觉模型思考深度配置：先写入服务端，成功后同步到本地缓存
     * 保留服务端 ai_vision 的所有字段，只更新 thinking_mode，避免覆盖其他参数
     * @param mode 思考模式，须在白名单内
     */
    suspend fun saveVisionThinkingMode(mode: String): Result<Unit> {
        // Lowercasing first lets mixed-case input such as "Auto" pass the whitelist.
        val normalizedMode = mode.lowercase()
        if (normalizedMode !in listOf("auto", "off", "")) {
            return Result.failure(IllegalArgumentException("" + mode))
        }

        // The current server config must be read first because the whole ai_vision category is
        // written back, not just one field.
        val serverConfigResult = backend.getAdminAllConfigs()
        serverConfigResult.exceptionOrNull()?.let {
            return Result.failure(IllegalStateException("" + it.message))
        }

        // getOrThrow cannot throw here, since a failed read has already returned above.
        val existingVisionConfig = parseMap(serverConfigResult.getOrThrow()["ai_vision"])
        // An absent or empty category aborts, instead of writing a map that would hold only
        // thinking_mode.
        if (existingVisionConfig == null || existingVisionConfig.isEmpty()) {
            return Result.failure(
                IllegalStateException("服务端未返回 ai_vision 配置，已中止保存以避免覆盖现有参数")
            )
        }

        // Gson's default decoding turns untyped numbers into Double, so whole numbers are restored
        // to Long. Example: {max_tokens=2048.0, temperature=0.7} becomes {max_tokens=2048,
        // temperature=0.7}. Integral values beyond the Long range saturate under Kotlin's toLong.
        val configToSave = existingVisionConfig.mapValues { (_, v) -> normalizeJsonValue(v) }.toMutableMap()
        configToSave["thinking_mode"] = normalizedMode

        // The LinkedHashMap copy keeps entry order; thinking_mode keeps its existing position or
        // is appended last.
        val saveResult = backend.saveAdminConfig("ai_vision", LinkedHashMap(configToSave))
        if (saveResult.isFailure) {
            return Result.failure(
                IllegalStateException("保存到服务端失败: ${saveResult.exceptionOrNull()?.message}")
            )
        }

        // The local cache is updated only after the server accepts the write. Null values are
        // dropped because putCategory takes non-null values.
        AdminConfigManager.putCategory(
            "ai_vision",
            configToSave.filterValues { it != null }.mapValues { it.value as Any }
        )

        Log.i(TAG, "visionThinkingMode saved to server: $normalizedMode (kept ${configToSave.size} fields)")
        return Result.success(Unit)
    }

    /** 将 JSON 解析出的整数值 Double 还原为 Long，递归处理 Map 与 List */
    private fun normalizeJsonValue(v: Any?): Any? = when (v) {
        is Double -> if (v.isNaN() || v.isInfinite() || v != kotlin.math.floor(v)) v else v.toLong()
        is Map<*, *> -> v.filterKeys { it != null }.mapKeys { it.key.toString() }.mapValues { normalizeJsonValue(it.value) }
        is List<*> -> v.map { normalizeJsonValue(it) }
        else -> v
    }

    // ===== Sync Organization API Config =====

    /**
     * 从云端同步组织层API配置
     *
     * 只读拉取组织层配置到本地，组织配置优先级低于个人配置。
     *
     * @return true=拉取到了组织配置, false=无组织配置或拉取失败
     */
    suspend fun syncOrgApiConfig(): Boolean {
        // Returns true only when a text or voice config was cached. A response with hasConfig but
        // neither still updates the status flow, and possibly the vision cache, yet returns false.
        return try {
            val result = backend.getOrgApiConfig()
            if (result.isSuccess) {
                val data = result.getOrNull() ?: return false
                // Missing or wrongly typed fields become defaults through as? casts instead of
                // failing.
                val hasConfig = data["hasConfig"] as? Boolean ?: false
                if (hasConfig) {
                    // The cast checks only that the value is a Map. Key and value types are not
                    // verified, and the as? reads below tolerate that.
                    @Suppress("UNCHECKED_CAST")
                    val config = data["config"] as? Map<String, Any> ?: emptyMap()
                    val orgId = data["orgId"] as? String ?: ""
                    val orgName = data["orgName"] as? String ?: ""
                    val updatedAt = (data["updatedAt"] as? Number)?.toLong() ?: 0L
                    val apiReady = data["apiReady"] as? Boolean ?: false

                    // 提取文本配置
                    val orgTextApiKey = config["textApiKey"] as? String ?: ""
                    val orgTextBaseUrl = config["textBaseUrl"] as? String ?: ""
                    val orgTextChatModel = config["textChatModel"] as? String ?: ""
                    // Text counts as present with just an API key; a blank base URL or model is
                    // filled with defaults below.
                    val hasText = orgTextApiKey.isNotBlank()

                    // 提取语音配置
                    val orgVoiceAppId = config["voiceAppId"] as? String ?: ""
                    val orgVoiceAppKey = config["voiceAppKey"] as? String ?: ""
                    // Voice counts as present only when both the id and the key are non-blank.
                    val hasVoice = orgVoiceAppId.isNotBlank() && orgVoiceAppKey.isNotBlank()

                    // 提取视觉配置
                    val orgVisionModel = config["visionModel"] as? String ?: ""
                    val orgVisionApiKey = config["visionApiKey"] as? String ?: ""

                    // Vision settings go only to VisionModelConfigManager in memory, not to
                    // DataStore, and are left untouched when the model is blank.
                    if (orgVisionModel.isNotBlank()) {
                        VisionModelConfigManager.orgVisionModel = orgVisionModel
                        VisionModelConfigManager.orgVisionApiKey = orgVisionApiKey
                        Log.i("VisionModelCfg", "Org vision config cached: model=$orgVisionModel")
                    }
                    // The server's apiReady flag holds only when a text key was actually
                    // delivered.
                    val effectiveApiReady = apiReady && hasText

                    _orgStatusFlow.value = OrgApiConfig(
                        orgId,
                        orgName,
                        hasVoice,
                        hasText,
                        effectiveApiReady,
                        updatedAt
                    )

                    // 写入本地DataStore作为缓存（低优先级层，不覆盖个人配置）
                    val store = dataStore
                    var cachedCount = 0

                    // 同步文本配置（写入独立的org层key，不覆盖个人的text_config）
                    if (hasText) {
                        val orgTextConfig = TextProviderConfig(
                            apiKey = orgTextApiKey,
                            baseUrl = orgTextBaseUrl.ifBlank { TextProviderConfig().baseUrl },
                            chatModel = orgTextChatModel.ifBlank { TextProviderConfig().chatModel }
                        )
                        // The flow is set before the DataStore write. If the write throws, the
                        // outer catch returns false while the new org config is already live in
                        // memory.
                        _orgTextConfigFlow.value = orgTextConfig
                        // 写入独立的org层DataStore key（个人层的text_config不受影响）
                        store.edit {
                            // Only the key is encrypted, which matches how loadConfigs decrypts
                            // the org keys.
                            it[ORG_TEXT_API_KEY_KEY] = DocumentScanUtils.INSTANCE.encrypt(orgTextApiKey)
                            it[ORG_TEXT_BASE_URL_KEY] = orgTextConfig.baseUrl
                            it[ORG_TEXT_CHAT_MODEL_KEY] = orgTextConfig.chatModel
                        }
                        cachedCount++
                        Log.i(TAG, "syncOrgApiConfig: cached org text config (orgName=$orgName, model=${orgTextConfig.chatModel}) [org layer]")
                    }

                    // 同步语音配置（写入独立的org层key，不覆盖个人的voice_config）
                    if (hasVoice) {
                        _orgVoiceConfigFlow.value = VoiceProviderConfig(
                            appId = orgVoiceAppId,
                            appKey = orgVoiceAppKey
                        )
                        // 写入独立的org层DataStore key（个人层的voice_config不受影响）
                        store.edit {
                            it[ORG_VOICE_APP_ID_KEY] = orgVoiceAppId
                            it[ORG_VOICE_APP_KEY_KEY] = DocumentScanUtils.INSTANCE.encrypt(orgVoiceAppKey)
                        }
                        cachedCount++
                        Log.i(TAG, "syncOrgApiConfig: cached org voice config (orgName=$orgName) [org layer]")
                    }

                    // Example: text present and voice absent gives cachedCount 1 and returns true.
                    cachedCount > 0
                } else {
                    // Only the status is reset here. Previously cached org text and voice stay in
                    // both the flows and DataStore, so the resolvers keep using them.
                    val reason = data["reason"] as? String ?: ""
                    val orgName = data["orgName"] as? String ?: ""
                    _orgStatusFlow.value = OrgApiConfig("", orgName, false, false, false, 0L)
                    Log.i(TAG, "syncOrgApiConfig: no org config (reason=$reason, orgName=$orgName)")
                    false
                }
            } else {
                // A failed request leaves every flow and cached value untouched.
                Log.w(TAG, "syncOrgApiConfig: cloud request failed: ${result.exceptionOrNull()?.message}")
                false
            }
        } catch (e: Exception) {
            // Thrown errors, including DataStore access before initContext, all end as false.
            Log.e(TAG, "syncOrgApiConfig error: ${e.message}")
            false
        }
    }

    /**
     * 保存组织层API配置并推送到云端
     * 同时带上个人层已配置的文本、语音和视觉服务。
     */
    suspend fun saveOrgApiConfig(orgId: String): Result<Any> {
        // Built from the personal layer's in-memory values, not the stored encrypted ones. The
        // keys match the names syncOrgApiConfig reads back, plus visionProvider, which the sync
        // does not read.
        val config = mutableMapOf<String, Any>()

        val textCfg = _textConfigFlow.value
        if (textCfg.isConfigured) {
            config["textApiKey"] = textCfg.apiKey
            config["textBaseUrl"] = textCfg.baseUrl
            config["textChatModel"] = textCfg.chatModel
        }

        val voiceCfg = _voiceConfigFlow.value
        if (voiceCfg.isConfigured) {
            config["voiceAppId"] = voiceCfg.appId
            config["voiceAppKey"] = voiceCfg.appKey
        }

        val visionModel = com.raltero.app.engine.VisionModelConfigManager.resolveVisionModel()
        val visionKey = com.raltero.app.engine.VisionModelConfigManager.getPersonalVisionApiKey()
        val visionProvider = com.raltero.app.engine.VisionModelConfigManager.resolveVisionProvider()
        // Vision fields are included whenever a model resolves, even if the personal vision key is
        // blank.
        if (visionModel.isNotBlank()) {
            config["visionModel"] = visionModel
            config["visionApiKey"] = visionKey
            config["visionProvider"] = visionProvider
        }

        // The text check runs after the map is built but before any network call, so an
        // unconfigured text layer fails without contacting the backend.
        if (!textCfg.isConfigured) {
            return Result.failure(Exception("请先在上方配置天翼云API Key"))
        }

        // The backend's Result is returned unchanged.
        return backend.saveOrgApiConfig(orgId, LinkedHashMap<String, Any?>(config))
    }

    // ===== Test Text Config =====

    /**
     * 测试文本大模型配置
     */
    suspend fun testTextConfig(config: TextProviderConfig): Pair<Boolean, String> {
        // An unconfigured config returns false with an empty message and sends no request.
        if (!config.isConfigured) return false to ""
        return try {
            AiProviderConfig.fromTextConfig(config)
            // The test sends normalizedBaseUrl, the same form resolveTextModel uses for the
            // personal and org layers.
            val result = backend.testAiConfig(
                mapOf("provider" to config.provider, "apiKey" to config.apiKey, "baseUrl" to config.normalizedBaseUrl, "chatModel" to config.chatModel)
            )
            // On success, a missing or wrongly typed success flag counts as false and a missing
            // message as empty.
            if (result.isSuccess) {
                val json = result.getOrNull()
                (json?.get("success") as? Boolean ?: false) to (json?.get("message") as? String ?: "")
            } else {
                // Request failures report the exception message, and thrown exceptions are caught
                // below with the same effect.
                false to (result.exceptionOrNull()?.message ?: "")
            }
        } catch (e: Exception) { false to ("" + e.message) }
    }

    /** Saves the text model settings as the ai_text category and the voice ones as ai_asr. */
    suspend fun saveAdminConfig(textSettings: Map<String, Any>, voiceSettings: Map<String, Any>): Result<Unit> =
        backend.saveAdminConfig("ai_text", LinkedHashMap<String, Any?>(textSettings))
            .mapCatching { backend.saveAdminConfig("ai_asr", LinkedHashMap<String, Any?>(voiceSettings)).getOrThrow(); Unit }
}
