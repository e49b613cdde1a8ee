/*
 * Loads the ASR settings from backendEngine and replaces importParams with their importAudio part;
 * on any failure the current importParams stays in place.
 */
package com.raltero.app.viewmodel

import android.util.Log

/**
 * ASR 引擎配置加载，失败时沿用默认参数。
 */
internal suspend fun AudioImportViewModel.loadAsrEngineConfig() {
    try {
        val result = backendEngine.getAsrEngineConfig()
        if (result.isSuccess) {
            val config = result.getOrNull()
            // The safe cast gives null when the "config" key is missing or is not a map, so the
            // defaults are kept without an error.
            val asrConfig = config?.get("config") as? Map<*, *>?
            if (asrConfig != null) {
                AudioImportViewModel.importParams = parseAsrEngineConfig(asrConfig).importAudio
                Log.i("AudioImportVM", "导入音频ASR配置加载成功: importAudio=${AudioImportViewModel.importParams}")
            }
        }
        // A failed Result is logged as a warning, and a thrown exception is caught below, so
        // neither reaches the caller.
        result.exceptionOrNull()?.let {
            Log.w("AudioImportVM", "ASR配置加载失败，使用默认 ${it.message}")
        }
    } catch (e: Exception) {
        com.raltero.app.util.LogLines.warn("ASR配置加载异常，使用默认 ", e.message, "AudioImportVM")
    }
}
