/*
 * Holds the arguments for ExamPaperContent in an object so they can be captured once and drawn
 * later. invoke is marked @Composable, so it must run inside composition.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.raltero.app.engine.ExamPaper

internal class ExamPaperContentComposable(
    private val padding: PaddingValues,
    private val paper: ExamPaper,
    private val answers: Map<String, String>,
    private val grading: Map<String, Boolean>,
    private val submitted: Boolean,
    private val score: Int,
    private val onAnswerChange: (String, String) -> Unit,
    private val onSubmit: () -> Unit,
    private val onRegenerate: () -> Unit,
) {

    @Composable
    fun invoke() {
        // Passes every stored field on unchanged by name, so this constructor and
        // ExamPaperContent's parameters must stay in step.
        ExamPaperContent(
            padding = padding,
            paper = paper,
            answers = answers,
            grading = grading,
            submitted = submitted,
            score = score,
            onAnswerChange = onAnswerChange,
            onSubmit = onSubmit,
            onRegenerate = onRegenerate,
        )
    }
}
