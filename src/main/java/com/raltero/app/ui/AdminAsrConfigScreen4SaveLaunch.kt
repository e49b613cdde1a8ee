/*
 * Turns the current config into a map, sends it to the backend, and reports the outcome. Success
 * clears the error and shows a snackbar. Failure or a thrown exception writes an error message
 * instead.
 */
package com.raltero.app.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltero.app.data.AsrEngineConfig
import com.raltero.app.engine.backend.BackendMarker
import com.raltero.app.engine.backend.CtyunBackendAdapter

suspend fun saveAdminAsrConfig(
    backend: BackendMarker,
    config: MutableState<AsrEngineConfig>,
    snackbarHostState: SnackbarHostState,
    error: MutableState<String?>,
    saving: MutableState<Boolean>
) {
    try {
        // Reads the config at call time, so edits made after the tap are not in this save.
        val map = config.value.toMap()
        val result = (backend as CtyunBackendAdapter).saveAsrEngineConfig(map)
        result.onSuccess {
            error.value = null
            // showSnackbar suspends until the snackbar goes away, so saving stays true and the
            // button stays disabled until then.
            snackbarHostState.showSnackbar("配置已保存")
        }
        result.onFailure { e -> error.value = "保存失败：${e.message}" }
    } catch (e: Exception) {
        error.value = "保存异常：${e.message}"
    }
    // Reached after every outcome above, so the button is always enabled again.
    saving.value = false
}
