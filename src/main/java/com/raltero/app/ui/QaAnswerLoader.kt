/*
 * Suspend block that runs one question request: it marks answering, clears the old answer, asks
 * the engine and stores the reply.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.AiEngine

/**
 * 提问后 launch 的协程块：置加载状态，按简洁/详细模式向 AI 请求回答并写回 answer。
 */
class QaAnswerLoader(
    private val aiEngine: AiEngine,
    private val scene: String,
    private val buildContext: () -> String,
    private val question: String,
    private val extraHint: String,
    private val answerLoading: MutableState<Boolean>,
    private val answer: MutableState<String>,
    private val briefMode: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        answerLoading.value = true
        // Clearing the answer first hides the previous reply while the new one is pending.
        answer.value = ""
        // The context and mode are read here, when the request runs, not at click time. A
        // briefMode of true sends "brief" and false sends "detailed".
        val result = aiEngine.answerQuestion(scene, buildContext(), question, extraHint, if (briefMode.value) "brief" else "detailed")
        answer.value = result
        answerLoading.value = false
    }
}
