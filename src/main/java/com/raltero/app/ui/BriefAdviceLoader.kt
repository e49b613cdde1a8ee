/*
 * Suspend wrapper used after switching to brief mode; it holds the advice inputs and hands them
 * unchanged to loadAdvice. It must be invoked from a coroutine, and its state fields are shared
 * with the card.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.AiEngine

/**
 * 切换到简洁模式后重新加载建议的协程块，委托 [loadAdvice]。
 */
class BriefAdviceLoader(
    private val buildContext: () -> String,
    private val aiEngine: AiEngine,
    private val scene: String,
    private val extraHint: String,
    private val advice: MutableState<String>,
    private val adviceLoading: MutableState<Boolean>,
    private val briefMode: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        loadAdvice(buildContext, aiEngine, scene, extraHint, advice, adviceLoading, briefMode)
    }
}
