/*
 * Wraps the score summary in a full-width Card with 14dp rounded corners. The card background is
 * tinted by pass or fail, and ExamPaperScoreCard is drawn inside it with the same four values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.ExamPaper

internal class ExamPaperScoreItem(
    private val score: Int,
    private val paper: ExamPaper,
    private val answers: Map<String, String>,
    private val grading: Map<String, Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val shapeRounded = RoundedCornerShape(14.dp)

        // The pass test matches ExamPaperScoreCard. With a total of 150 the bar is 90.0, so a
        // score of 90 gets the pass background.
        val performanceColor = CardDefaults.cardColors(
            containerColor = if (score >= paper.totalScore * 0.6) ThemeColors.passBackground() else ThemeColors.failBackground()
        )

        val elevationModifier = Modifier.fillMaxWidth()

        Card(
            modifier = elevationModifier,
            shape = shapeRounded,
            colors = performanceColor
        ) {
            ExamPaperScoreCard(score, paper, answers, grading)(this)
        }
    }
}
