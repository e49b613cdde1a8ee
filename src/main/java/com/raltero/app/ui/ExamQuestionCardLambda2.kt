/*
 * Wraps a call to ExamQuestionCard as a composable function object, holding the question, the
 * current answer, a nullable correctness flag, a submitted flag and the answer-change callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.engine.ExamQuestion

// Recomposes the exam question card with the captured arguments.
class ExamQuestionCardLambda2(
    private val question: ExamQuestion,
    private val studentAnswer: String,
    private val isCorrect: Boolean?,
    private val submitted: Boolean,
    private val onAnswerChange: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ExamQuestionCard(question, studentAnswer, isCorrect, submitted, onAnswerChange)
    }
}
