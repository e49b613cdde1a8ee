/*
 * Resolves which vision model, provider, endpoint and API key to use by layering a personal choice
 * kept in the app's DataStore over the two volatile org fields and then the admin configuration.
 * Model and provider resolution check the same tiers in the same order: a personal model, then the
 * org model, each accepted only when it is in the doubao set, otherwise the first admin vision
 * priority entry, or "ctyun" when there is none. Admin model names are checked against
 * per-provider whitelists and replaced by a fixed default when unknown. Reads block the caller,
 * while saving and clearing are suspend functions editing the same three keys.
 */
package com.raltero.app.engine

import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.raltero.app.admin.AdminConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * 视觉模型（Vision Model）配置管理器
 *
 * 保存用户自定义的视觉模型及其 API Key（加密存储）
 */
object VisionModelConfigManager {

    /**
     * Whitelists: the doubao set gates the personal and org tiers, while the volces and qwen sets
     * only validate admin-configured names for their provider.
     */
    private val doubaoModels = setOf("doubao-seed-1.6-vision", "doubao-vision-pro", "doubao-vision-lite")
    private val volcesModels = setOf("doubao-seed-2-0-mini-260215", "doubao-seed-2-1-pro-260628", "doubao-vision-pro", "doubao-vision-lite")
    private val qwenModels = setOf("qwen-vl-max", "qwen-vl-plus")
    private val allVisionModels = doubaoModels.union(volcesModels).union(qwenModels)
    private val defaultModel = "doubao-seed-1.6-vision"

    /**
     * These keys live in the shared store reached through AiProviderManager.app; save writes all
     * three and clear removes all three together.
     */
    private val modelKey = stringPreferencesKey("vision_model")
    private val apiKeyKey = stringPreferencesKey("vision_api_key")
    private val providerKey = stringPreferencesKey("vision_provider")

    @Volatile internal var orgVisionModel: String = ""
    @Volatile internal var orgVisionApiKey: String = ""

    /**
     * Blocks the calling thread until the DataStore emits its first value, so it should not run
     * where blocking matters; returns "" when no app store is available or nothing is saved.
     */
    fun getPersonalVisionModel(): String {
        val store = AiProviderManager.app ?: return ""
        return runBlocking(Dispatchers.IO) {
            store.dataStore.data.first()[modelKey] ?: ""
        }
    }

    fun getPersonalVisionApiKey(): String {
        val store = AiProviderManager.app
        val personalKey = if (store != null) {
            runBlocking(Dispatchers.IO) {
                store.dataStore.data.first()[apiKeyKey] ?: ""
            }
        } else ""
        // A personal key always wins, even when the personal model was rejected by
        // resolveVisionModel.
        if (personalKey.isNotBlank()) return personalKey
        if (orgVisionApiKey.isNotBlank()) return orgVisionApiKey
        // 降级: 使用 TokenHub API Key
        val orgKey = AdminConfigManager.getString("ai_text", "apiKey", "")
        if (orgKey.isNotBlank() && !orgKey.startsWith("") && orgKey.length <= 200) {
            Log.d("VisionModelCfg", "Vision API key from admin_config ai_text.apiKey, len=${orgKey.length}")
            return orgKey
        }
        Log.w("VisionModelCfg", "Vision API key: TokenHub API Key not configured or is JWT (invalid for vision)")
        return ""
    }

    /** 获取管理后台对指定供应商配置的视觉专用 API Key */
    fun getAdminVisionApiKey(provider: String): String {
        // Only "aliyun" and "volces" have dedicated admin keys; any other provider, including
        // "ctyun" and "doubao", takes the text-service key path.
        return when (provider) {
            "aliyun" -> AdminConfigManager.getString("ai_vision", "aliyunVisionApiKey", "")
            "volces" -> AdminConfigManager.getString("ai_vision", "volcesVisionApiKey", "")
            else -> {
                val orgKey = AdminConfigManager.getString("ai_text", "apiKey", "")
                if (orgKey.isNotBlank() && !orgKey.startsWith("") && orgKey.length <= 200) orgKey else ""
            }
        }
    }

    /**
     * Appends the chat completions path to a per-provider base; unknown providers use a JVM system
     * property with a built-in default.
     */
    fun getVisionBaseUrl(provider: String): String {
        return when (provider) {
            "aliyun" -> {
                val base = AdminConfigManager.getString("ai_vision", "aliyunVisionBaseUrl",
                    "https://dashscope.aliyuncs.com/compatible-mode/v1")
                "${base.trimEnd(*charArrayOf())}/chat/completions"
            }
            "volces" -> {
                val base = AdminConfigManager.getString("ai_vision", "volcesVisionBaseUrl",
                    "https://ark.cn-beijing.volces.com/api/v3")
                "${base.trimEnd(*charArrayOf())}/chat/completions"
            }
            else -> System.getProperty("ctyun.aiBase", "https://ai.ctaigw.cn/v1") + "/chat/completions"
        }
    }

    /**
     * Example: personal "qwen-vl-max" is ignored because it is not in the doubao set; with a blank
     * org model and an empty priority list, the provider becomes "ctyun" and the admin
     * "visionModel" entry, or the default, is returned.
     */
    fun resolveVisionModel(): String {
        val personal = getPersonalVisionModel()
        if (personal.isNotBlank() && doubaoModels.contains(personal)) {
            Log.d("VisionModelCfg", "Vision model from personal: $personal")
            return personal
        }
        if (orgVisionModel.isNotBlank() && doubaoModels.contains(orgVisionModel)) {
            Log.d("VisionModelCfg", "Vision model from org: $orgVisionModel")
            return orgVisionModel
        }
        // This must stay in step with resolveVisionProvider so that the model and provider
        // describe the same service.
        val provider = AdminConfigManager.visionPriority().firstOrNull() ?: "ctyun"
        val model = getAdminVisionModel(provider)
        Log.d("VisionModelCfg", "Vision model from admin($provider): $model")
        return model
    }

    /**
     * Mirrors resolveVisionModel's tiers, returning "doubao" for the personal and org tiers
     * instead of a model name.
     */
    fun resolveVisionProvider(): String {
        val personal = getPersonalVisionModel()
        if (personal.isNotBlank() && doubaoModels.contains(personal)) return "doubao"
        if (orgVisionModel.isNotBlank() && doubaoModels.contains(orgVisionModel)) return "doubao"
        return AdminConfigManager.visionPriority().firstOrNull() ?: "ctyun"
    }

    /** 获取管理后台配置的视觉模型名称(按provider区分) */
    fun getAdminVisionModel(provider: String): String {
        // An unlisted admin value falls back silently; for example, "aliyun" with a stored
        // "qwen-vl-ultra" yields "qwen-vl-max".
        return when (provider) {
            "aliyun" -> {
                val model = AdminConfigManager.getString("ai_vision", "aliyunVisionModel", "qwen-vl-max")
                if (qwenModels.contains(model)) model else "qwen-vl-max"
            }
            "volces" -> {
                val model = AdminConfigManager.getString("ai_vision", "volcesVisionModel", "doubao-seed-2-0-mini-260215")
                if (volcesModels.contains(model)) model else "doubao-seed-2-0-mini-260215"
            }
            else -> {
                val model = AdminConfigManager.getString("ai_vision", "visionModel", defaultModel)
                if (doubaoModels.contains(model)) model else defaultModel
            }
        }
    }

    /**
     * Stores the model without checking it against any whitelist; an unlisted model is saved but
     * later skipped by resolution, while the key is still used.
     */
    suspend fun savePersonalVisionConfig(model: String, apiKey: String) {
        val store = AiProviderManager.app ?: return
        store.dataStore.edit {
            it[modelKey] = model
            it[apiKeyKey] = apiKey
            it[providerKey] = "doubao"
        }
        Log.i("VisionModelCfg", "Personal vision config saved: model=$model")
    }

    /**
     * No-op when the app store is unavailable, just like save.
     */
    suspend fun clearPersonalVisionConfig() {
        val store = AiProviderManager.app ?: return
        store.dataStore.edit {
            it.remove(modelKey)
            it.remove(apiKeyKey)
            it.remove(providerKey)
        }
        Log.i("VisionModelCfg", "Personal vision config cleared")
    }
}
