/*
 * Fetches the admin config map from the backend, converts it to a TtsConfig and caches it in
 * TtsConfigLoader.config; on a failed result or any exception it returns the cached config, or
 * else a built-in default.
 */
package com.raltero.app.engine.tts

import android.content.Context
import android.util.Log
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.backend.CtyunBackendAdapter

/**
 * 异步加载管理员 TTS 配置
 * 加载失败时回退到已缓存的配置或本地默认值
 */
suspend fun loadTtsConfigAsync(context: Context): TtsConfig {
    try {
        // A backend that is not a CtyunBackendAdapter throws here, and the catch below turns that
        // into the fallback path.
        val backend = BackendFactory.getBackend(context) as CtyunBackendAdapter
        val result = backend.getAdminAllConfigs()
        if (result.isSuccess) {
            val configMap = result.getOrNull() ?: emptyMap()
            val config = configMap.toTtsConfig()
            // 更新缓存
            TtsConfigLoader.config = config
            Log.i("TtsEngineFactory", "管理员TTS配置加载成功: xingchenEnabled=${config.xingchenTtsEnabled}")
            return config
        }
    } catch (e: Exception) {
        Log.d("TtsEngineFactory", "加载管理员TTS配置失败: ${e.message}")
    }
    return TtsConfigLoader.config ?: TtsConfig(false, "", "", "xingchen", "cixingnan", "xingchen")
}
