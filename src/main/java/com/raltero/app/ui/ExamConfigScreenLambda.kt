/*
 * Holds twelve captured screen values and replays them into ExamConfigContent whenever invoke is
 * called. It adds no state or logic of its own, so the arguments always mirror the values the
 * object was built with.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Re-runs ExamConfigContent with the captured arguments
private class ExamConfigScreenLambda(
    private val padding: PaddingValues,
    private val selectedGrade: Int,
    private val onGradeChange: (Int) -> Unit,
    private val selectedSubject: String,
    private val onSubjectChange: (String) -> Unit,
    private val selectedDifficulty: String,
    private val onDifficultyChange: (String) -> Unit,
    private val questionCount: Int,
    private val onQuestionCountChange: (Int) -> Unit,
    private val knowledgePointsText: String,
    private val onKnowledgePointsChange: (String) -> Unit,
    private val onGenerate: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match ExamConfigContent's parameters.
        // Swapping same-typed neighbours, such as the String values or the (String) -> Unit
        // callbacks, would still compile but would wire the wrong fields.
        ExamConfigContent(
            padding,
            selectedGrade,
            onGradeChange,
            selectedSubject,
            onSubjectChange,
            selectedDifficulty,
            onDifficultyChange,
            questionCount,
            onQuestionCountChange,
            knowledgePointsText,
            onKnowledgePointsChange,
            onGenerate,
        )
    }
}
