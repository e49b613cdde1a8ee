/*
 * Draws the result summary inside the score card: a label, the score over the paper's total, and
 * counts of answered and correct questions. ExamPaperScoreItem passes in all four values and uses
 * the same 60% rule to pick the card background.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.ExamPaper

internal class ExamPaperScoreCard(
    val score: Int,
    val paper: ExamPaper,
    val answers: Map<String, String>,
    val grading: Map<String, Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val stackAlignment = Alignment.CenterHorizontally

        val columnModifier = Modifier.padding(20.dp)

        Column(
            modifier = columnModifier,
            horizontalAlignment = stackAlignment
        ) {
            Text(
                text = "得分",
                color = ThemeColors.secondaryText(),
                fontSize = 14.sp
            )

            val scoreText = buildString {
                append(score)
                append(" / ")
                append(paper.totalScore)
            }

            // 60% of the total score counts as a pass
            val scoreColor = if (score >= paper.totalScore * 0.6) ThemeColors.passColor() else ThemeColors.failColor()
            // The Int score is compared with a Double bar. With a total of 100 the bar is 60.0, so
            // a score of 60 shows in the pass color and 59 in the fail color.
            Text(
                text = scoreText,
                color = scoreColor,
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(Modifier.height(6.dp))

            // Only entries graded true are counted, so questions graded false or missing from
            // grading add nothing.
            val correctCount = grading.values.count { it }

            Text(
                text = buildString {
                    append("答题 ")
                    // An answer counts only if it is non-blank, so an entry of only spaces is
                    // skipped. The two counts come from different maps and need not share keys.
                    append(answers.values.count { it.isNotBlank() })
                    append(" 题 | 正确 ")
                    append(correctCount)
                    append(" 题")
                },
                color = ThemeColors.secondaryText(),
                fontSize = 13.sp
            )
        }
    }
}
