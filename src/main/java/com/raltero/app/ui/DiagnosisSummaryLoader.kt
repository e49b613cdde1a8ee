/*
 * Fetches the diagnosis summary for d days and writes the outcome into the shared states. loading
 * becomes true first and false on every exit path. A failure sets errorMsg but leaves the previous
 * summary in place.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.backend.BackendFactory

internal suspend fun loadSummary(
    d: Int,
    loading: MutableState<Boolean>,
    errorMsg: MutableState<String>,
    summary: MutableState<Map<String, Any?>?>
) {
    loading.value = true
    errorMsg.value = ""
    val backend = BackendFactory.backend
    if (backend == null) {
        errorMsg.value = "后端未连接"
        loading.value = false
        return
    }
    val result = backend.getDiagnosisSummary("", d)
    result.onSuccess { data ->
        @Suppress("UNCHECKED_CAST")
        summary.value = data as Map<String, Any?>
        loading.value = false
    }.onFailure { e ->
        errorMsg.value = e.message ?: "分析失败"
        loading.value = false
    }
}
