/*
 * Loads the administrator speech-recognition config and caches it in the shared volatile
 * asrConfig, which ModelManager.getModelInfo reads to pick model download addresses. Sources are
 * tried in order: the backend's admin config call, then admin_config.json in the app's files
 * directory, then the value cached by an earlier call, then a config built from an empty map. Each
 * successful source overwrites the cache. The built-in default is returned but never cached.
 */
package com.raltero.app.engine.asr

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ASR 引擎创建工厂
 *
 * - 检查 AiProviderManager 返回的当前 ASR 引擎是否为 xingchen，成立则创建直连引擎
 * - 引擎不可用时返回的 EngineResult 中引擎实例为 null
 */
object AsrEngineFactory {

    /**
     * Both fields are shared by all calls. The config is filled on first use and the engine on the
     * first successful creation.
     */
    @Volatile
    var asrConfig: AsrConfig? = null

    enum class EngineResultReason {
        SUCCESS,
        NOT_CONFIGURED,
        ALL_ENGINES_FAILED
    }

    /**
     * 加载管理员 ASR 配置：优先从网络获取，失败时读取本地 admin_config.json，
     * 都没有时使用已缓存的配置或默认配置
     */
    suspend fun loadAsrConfigAsync(context: Context): AsrConfig = withContext(Dispatchers.IO) {
        var config: AsrConfig? = null
        try {
            // The cast throws if the current backend is another adapter type; the catch below
            // turns that, and any network error, into the local-file fallback.
            val result = (BackendFactory.getBackend(context) as CtyunBackendAdapter).getAdminAllConfigs()
            if (result.isSuccess) {
                config = AsrConfig.fromMap(result.getOrDefault(emptyMap()))
                asrConfig = config
                Log.i("AsrEngineFactory", "管理员ASR配置加载成功(网络): xingchenEnabled=${config.xingchenAsrEnabled}")
            }
        } catch (e: Exception) {
            Log.w("AsrEngineFactory", "加载管理员ASR配置失败(网络): ${e.message}")
        }
        if (config == null) {
            config = loadAsrConfigFromLocalFile(context)
            if (config != null) {
                asrConfig = config
                Log.i(
                    "AsrEngineFactory",
                    "管理员ASR配置加载成功(本地文件兜底): xingchenEnabled=${config.xingchenAsrEnabled}"
                )
            }
        }
        // If both sources fail on this call, a config cached by an earlier successful call wins
        // over the empty-map default.
        config ?: asrConfig ?: AsrConfig.fromMap(emptyMap<String, Any>())
    }

    private fun loadAsrConfigFromLocalFile(context: Context): AsrConfig? {
        return try {
            val file = File(context.filesDir, "admin_config.json")
            // A missing file returns null silently, whereas a read or parse error is logged.
            if (!file.exists()) return null
            val json = file.readText(Charsets.UTF_8)
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val map: Map<String, Any>? = Gson().fromJson(json, type)
            // Gson yields null for empty JSON text, so that case also produces a config built from
            // an empty map.
            AsrConfig.fromMap(map ?: emptyMap<String, Any>())
        } catch (e: Exception) {
            Log.w("AsrEngineFactory", "本地admin_config.json解析失败: ${e.message}")
            null
        }
    }
}
