/*
 * Builds a multi-line text from the topic name. Once the explanation has loaded, it adds the
 * explanation's non-blank concept, method and thinking-prompt fields, each cut to a length cap.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import com.raltero.app.data.OlympiadTopic
import com.raltero.app.engine.OlympiadExplanation
import com.raltero.app.viewmodel.EngineSuccess
import com.raltero.app.viewmodel.UiResult2
import kotlin.jvm.internal.Lambda

// Describes the topic and, once loaded, a shortened summary of its explanation.
class TopicPromptBuilder(private val topic: OlympiadTopic, private val olympiadState: State<UiResult2>) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append("专题：" + topic.topicName)
        // The state is read on each call rather than at construction, so every call sees the
        // latest result. Any state other than EngineSuccess yields only the topic line.
        val uiResult2Value = olympiadState.value
        if (uiResult2Value is EngineSuccess) {
            val olympiadExplanationResult: OlympiadExplanation = uiResult2Value.result
            if (olympiadExplanationResult.concept.isNotBlank()) {
                // take(400) keeps at most 400 characters: a 1,000-character concept gives its
                // first 400, and a 150-character one is kept whole.
                sb.append("\n核心概念：" + olympiadExplanationResult.concept.take(400))
            }
            val solutionMethod = olympiadExplanationResult.method
            if (solutionMethod.isNotBlank()) {
                sb.append("\n解题方法：" + solutionMethod.take(400))
            }
            val hint = olympiadExplanationResult.thinkingPrompt
            if (hint.isNotBlank()) {
                // The hint has a smaller cap of 300. A blank field adds no line, so no empty label
                // is emitted.
                sb.append("\n思路提示：" + hint.take(300))
            }
        }
        return sb.toString()
    }
}
