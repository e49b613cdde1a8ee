/*
 * Ask button handler: it trims the input and, only for a non-empty question, records it, starts a
 * coroutine that fetches the answer and clears the field.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.engine.AiEngine
import com.raltero.app.engine.innovation.UserDemandSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 提问按钮 onClick：记录问题后 launch 协程请求回答，并清空输入框。
 */
class QaSubmitAction(
    private val scene: String,
    private val scope: CoroutineScope,
    private val qaInput: MutableState<String>,
    private val aiEngine: AiEngine,
    private val buildContext: () -> String,
    private val extraHint: String,
    private val answerLoading: MutableState<Boolean>,
    private val answer: MutableState<String>,
    private val briefMode: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Because of the trim, "  hi " is sent as "hi" and whitespace-only input is ignored.
        val question = qaInput.value.trim()
        if (question.isNotEmpty()) {
            UserDemandSink.sink(question, scene)
            // question is a local value, so clearing qaInput right after the launch does not
            // change what the request sends.
            scope.launch { QaAnswerLoader(aiEngine, scene, buildContext, question, extraHint, answerLoading, answer, briefMode)() }
            qaInput.value = ""
        }
    }
}
