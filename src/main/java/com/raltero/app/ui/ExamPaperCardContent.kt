/*
 * Builds the header inside an exam paper card: a bold title, a row with the total score and the
 * time limit, and the paper's knowledge points when there are any. Every value is read from the
 * ExamPaper given at construction and centered in a column with 20dp padding. ExamPaperItem
 * supplies the surrounding Card and calls invoke from its content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.engine.ExamPaper

internal class ExamPaperCardContent(
    private val paper: ExamPaper
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val stackAlignment = Alignment.CenterHorizontally

        val columnModifier = Modifier.padding(20.dp)

        Column(
            modifier = columnModifier,
            horizontalAlignment = stackAlignment
        ) {
            // An empty title falls back to the grade description, then the subject name, then the
            // exam-paper suffix, with no separator between the first two.
            Text(
                text = if (paper.title.isNotEmpty()) paper.title else "${paper.gradeDesc}${paper.subjectName}试卷",
                color = ThemeColors.primaryText(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(Modifier.height(8.dp))

            // Labels and values are joined with no spaces, so a total score of 100 reads as the
            // total-score label, then 100, then the points unit.
            val scoreInfo = buildString {
                append("总分：")
                append(paper.totalScore)
                append("分")
            }
            val timeInfo = buildString {
                append("时长：")
                append(paper.timeLimit)
                append("分钟")
            }
            val infoColor = ThemeColors.secondaryText()
            val smallInfoColor = ThemeColors.secondaryText()

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    scoreInfo, color = infoColor,
                    fontSize = 13.sp
                )
                Text(
                    timeInfo, color = smallInfoColor,
                    fontSize = 13.sp
                )
            }

            val sbKnowledge = paper.knowledgePoints
            // The spacer and the line sit inside this check, so an empty list leaves no extra gap
            // below the info row.
            if (sbKnowledge.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = buildString {
                        append("知识点：")
                        // Points are separated by the Chinese enumeration comma, so two points A
                        // and B read as A、B after the label.
                        append(paper.knowledgePoints.joinToString("、"))
                    },
                    color = ThemeColors.secondaryText().copy(alpha = 0.7f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
