/*
 * Stores every argument of ReviewCardContent as a private field, so the call can be kept as an
 * object and run later as a composable with exactly those values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.raltero.app.data.SyncReviewPlan
import com.raltero.app.data.SyncWrongAnswer

private class ReviewCardContentLambda2(
    private val padding: PaddingValues,
    private val currentIndex: Int,
    private val total: Int,
    private val plan: SyncReviewPlan,
    private val wrongAnswer: SyncWrongAnswer,
    private val showAnswer: Boolean,
    private val onShowAnswer: () -> Unit,
    private val onGrade: (Int) -> Unit,
    private val onSkip: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each field is forwarded by name, unchanged, and the fields are vals, so different values
        // need a new instance.
        ReviewCardContent(
            padding = padding,
            currentIndex = currentIndex,
            total = total,
            plan = plan,
            wrongAnswer = wrongAnswer,
            showAnswer = showAnswer,
            onShowAnswer = onShowAnswer,
            onGrade = onGrade,
            onSkip = onSkip
        )
    }
}
