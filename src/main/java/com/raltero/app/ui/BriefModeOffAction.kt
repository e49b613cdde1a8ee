/*
 * Click handler for the detailed chip: when brief mode is on, it turns it off and launches a
 * coroutine that reloads advice.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.AiEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 「详细」FilterChip 的 onClick：处于简洁模式时关闭，并 launch 协程重新加载建议。
 */
class BriefModeOffAction(
    private val scope: CoroutineScope,
    private val briefMode: MutableState<Boolean>,
    private val buildContext: () -> String,
    private val aiEngine: AiEngine,
    private val scene: String,
    private val extraHint: String,
    private val advice: MutableState<String>,
    private val adviceLoading: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // This guard makes a click while already in detailed mode do nothing, so no reload starts.
        if (briefMode.value) {
            // The mode is set before the launch, so the briefMode state handed to loadAdvice
            // already holds false.
            briefMode.value = false
            scope.launch { loadAdvice(buildContext, aiEngine, scene, extraHint, advice, adviceLoading, briefMode) }
        }
    }
}
