/*
 * Adapts a one-argument answer callback to the two-argument onAnswerChange, keying each answer by
 * the question's content text.
 */
package com.raltero.app.ui

import com.raltero.app.engine.ExamQuestion

internal class QuestionAnswerHandler(
    private val onAnswerChange: Function2<String, String, Unit>,
    private val question: ExamQuestion
) : Function1<String, Unit> {
    override fun invoke(answer: String) {
        onAnswerChange(question.content, answer)
    }
}
