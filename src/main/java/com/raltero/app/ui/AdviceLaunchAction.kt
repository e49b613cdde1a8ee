/*
 * Click handler for the refresh button that starts a coroutine on the given scope to reload
 * advice, passing every captured value to loadAdvice unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.AiEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 顾问建议刷新按钮的 onClick：launch 协程重新加载建议。
 */
class AdviceLaunchAction(
    private val scope: CoroutineScope,
    private val buildContext: () -> String,
    private val aiEngine: AiEngine,
    private val scene: String,
    private val extraHint: String,
    private val advice: MutableState<String>,
    private val adviceLoading: MutableState<Boolean>,
    private val briefMode: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so the click never waits for the load, and each click starts its
        // own coroutine.
        scope.launch {
            loadAdvice(buildContext, aiEngine, scene, extraHint, advice, adviceLoading, briefMode)
        }
    }
}
