package com.raltero.app.engine

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.raltero.app.RalteRoApp
import com.raltero.app.util.DocumentScanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * 视觉模型（Vision Model）配置管理器
 *
 * 保存用户自定义的视觉模型及其 API Key（加密存储）
 */
object VisionModelConfigManager {

    private val modelKey = stringPreferencesKey("vision_model_name")
    private val apiKeyKey = stringPreferencesKey("vision_api_key")
    private val providerKey = stringPreferencesKey("vision_provider_id")

    suspend fun getPersonalVisionModel(app: RalteRoApp): String = withContext(Dispatchers.IO) {
        // first() takes a single snapshot, so this call never sees later edits.
        val prefs = app.dataStore.data.first()
        // An unset model comes back as an empty string, never null.
        prefs[modelKey] ?: ""
    }

    suspend fun getPersonalVisionApiKey(app: RalteRoApp): String = withContext(Dispatchers.IO) {
        val prefs = app.dataStore.data.first()
        DocumentScanUtils.decrypt(prefs[apiKeyKey] ?: "")
    }

    suspend fun savePersonalVisionConfig(model: String, apiKey: String) {
        RalteRoApp.getInstance().dataStore.edit { prefs ->
            prefs[modelKey] = model
            // Only the encrypted form is stored, and getPersonalVisionApiKey decrypts it on read.
            prefs[apiKeyKey] = DocumentScanUtils.encrypt(apiKey)
        }
    }

    suspend fun clearPersonalVisionConfig() {
        RalteRoApp.getInstance().dataStore.edit { prefs ->
            prefs.remove(modelKey)
            prefs.remove(apiKeyKey)
            // The provider id is cleared as well, even though savePersonalVisionConfig never
            // writes it.
            prefs.remove(providerKey)
        }
    }
}
