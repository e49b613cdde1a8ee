/*
 * Saves the selected thinking mode to the server on the given scope. It reports progress and
 * outcome through the MutableState holders that the settings screen reads.
 */
package com.raltero.app.ui

import com.raltero.app.engine.AiProviderManager
import kotlinx.coroutines.launch

/** 保存当前思考模式到服务器 */
internal class SaveThinkingModeAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val thinkingSaving: androidx.compose.runtime.MutableState<Boolean>,
    private val thinkingResult: androidx.compose.runtime.MutableState<Pair<Boolean, String>?>,
    private val thinkingMode: androidx.compose.runtime.MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The saving flag is raised and the old result cleared before the suspending save. The new
        // result is then written before the flag drops, so the screen does not show an old result
        // next to a finished save.
        scope.launch {
            thinkingSaving.value = true
            thinkingResult.value = null
            val result = AiProviderManager.saveVisionThinkingMode(thinkingMode.value)
            thinkingResult.value = if (result.isSuccess) {
                Pair(true, "已保存到服务器：${thinkingMode.value}")
            } else {
                // A failure whose exception carries no message falls back to the generic 保存失败
                // text.
                Pair(false, result.exceptionOrNull()?.message ?: "保存失败")
            }
            thinkingSaving.value = false
        }
    }
}
