/*
 * Fetches the engine config and writes it into the shared state. It sets loading to true for the
 * call and back to false afterwards.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

suspend fun loadAdminAsrConfig(
    backend: BackendMarker,
    loading: MutableState<Boolean>,
    config: MutableState<AsrEngineConfig>,
    error: MutableState<String?>
) {
    loading.value = true
    try {
        // A failed Result fills error through onFailure. A thrown exception, including one from
        // the cast, goes to the catch below.
        val result = (backend as CtyunBackendAdapter).getAsrEngineConfig()
        result.onSuccess { map ->
            @Suppress("UNCHECKED_CAST")
            val cfgMap = map["config"] as? Map<String, Any>
            // A reply without a "config" map leaves the defaults and sets no error.
            if (cfgMap != null) {
                config.value = cfgMap.toAsrEngineConfig()
            }
        }
        result.onFailure { e -> error.value = "加载失败${e.message}" }
    } catch (e: Exception) {
        error.value = "加载异常${e.message}"
    }
    // Reached after success, failure or any caught exception, so the spinner clears in each case.
    loading.value = false
}
