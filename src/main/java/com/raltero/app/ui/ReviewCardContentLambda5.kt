/*
 * Draws a review card's action area and reports the user's choices through callbacks. showAnswer
 * is a constructor value rather than observed state, so this class never switches branches by
 * itself. The caller must build a new instance after onShowAnswer fires. Revealing, skipping and
 * grading all happen outside: every button here only invokes the function it was handed.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SentimentDissatisfied
import androidx.compose.material.icons.filled.SentimentSatisfied
import androidx.compose.material.icons.filled.SentimentVeryDissatisfied
import androidx.compose.material.icons.filled.SentimentVerySatisfied
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card body: reveal/skip buttons until the answer is shown, then the grading buttons.
internal class ReviewCardContentLambda5(
    private val showAnswer: Boolean,
    private val onShowAnswer: () -> Unit,
    private val onSkip: () -> Unit,
    private val onGrade: (Int) -> Unit
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        // One Column with 16 dp padding on every side wraps both branches, so the two states share
        // the same inset.
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            if (!showAnswer) {
                // The reveal button fills the width at a fixed 48 dp height with 12 dp corners.
                // Its container takes wordColor(), the same color the grade-3 button uses for its
                // tint.
                Button(
                    onClick = onShowAnswer,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = wordColor()),
                    content = showAnswerButtonContent
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The skip button sets no height, so it keeps OutlinedButton's default size below
                // the 8 dp gap.
                OutlinedButton(
                    onClick = onSkip,
                    modifier = Modifier.fillMaxWidth(),
                    content = skipButtonContent
                )
            } else {
                // After the reveal, a prompt is centered across the full width at 14 sp, tinted
                // with otherErrorColor().
                Text(
                    text = "回忆一下，你觉得这道题：",
                    fontSize = 14.sp,
                    color = otherErrorColor(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Modifier.weight(1f) on each of the four children splits the width that remains
                // after the three 8 dp gaps. For example, a 328 dp row leaves 304 dp, which gives
                // 76 dp per button.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Grades rise from 1 on the left to 4 on the right. Each value is hard-coded
                    // in its own onClick, so reordering these calls moves buttons without changing
                    // the number each one sends.
                    reviewActionButton(
                        label = "忘了",
                        icon = Icons.Filled.SentimentVeryDissatisfied,
                        tint = ThemeColors.readingErrorColor(),
                        modifier = Modifier.weight(1f),
                        onClick = { onGrade(1) }
                    )
                    // Grade 2 is tinted with classicalPoemColor().
                    reviewActionButton(
                        label = "困难",
                        icon = Icons.Filled.SentimentDissatisfied,
                        tint = classicalPoemColor(),
                        modifier = Modifier.weight(1f),
                        onClick = { onGrade(2) }
                    )
                    // Grade 3 reuses wordColor(), matching the reveal button shown before.
                    reviewActionButton(
                        label = "记住",
                        icon = Icons.Filled.SentimentSatisfied,
                        tint = wordColor(),
                        modifier = Modifier.weight(1f),
                        onClick = { onGrade(3) }
                    )
                    // The rightmost button sends the highest grade, 4, and is the only one tinted
                    // with forestTone().
                    reviewActionButton(
                        label = "简单",
                        icon = Icons.Filled.SentimentVerySatisfied,
                        tint = forestTone(),
                        modifier = Modifier.weight(1f),
                        onClick = { onGrade(4) }
                    )
                }
            }
        }
    }
}
