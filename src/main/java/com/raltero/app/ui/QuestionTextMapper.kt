/*
 * Maps an exam question to its content text, so it can be used as a one-argument function.
 */
package com.raltero.app.ui

import com.raltero.app.engine.ExamQuestion

internal object QuestionTextMapper : Function1<ExamQuestion, String> {
    override fun invoke(question: ExamQuestion): String {
        return question.content
    }
}
