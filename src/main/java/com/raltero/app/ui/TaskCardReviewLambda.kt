/*
 * Renders a task's review section as a centred column with 10 dp padding, holding an optional
 * score row and an optional admin comment. Each part appears only when its task field has content.
 * A task with no positive score and a blank comment therefore yields an empty padded column.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.DispatchTask

internal class TaskCardReviewLambda(
    private val task: DispatchTask
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Column(
                            modifier = Modifier.padding(10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
            // Scores of zero or below count as not yet scored, and the whole score row is skipped.
            if (task.reviewScore > 0) {
                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                            ) {
                    Text("AI评分：", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                    // Score colour: 80 and above, 60 and above, otherwise a red pair
                    Text(task.reviewScore.toString(), color = when {
                            // The thresholds are checked top-down, so a score of 85 takes this
                            // branch, 70 takes the next, and 59 falls through to the red pair.
                            task.reviewScore >= 80 -> ThemeColors.forestTone()
                            task.reviewScore >= 60 -> ThemeColors.classicalPoemColor()
                            else -> ThemeColors.pickThemeColor(0xFFF44336, 0xFFEF5350)
                        }, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    Text(" 分", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                }
            }
            // isBlank hides whitespace-only comments as well as empty ones, and the spacer is
            // added only when the comment is shown.
            if (!task.adminReview.isBlank()) {
                Spacer(Modifier.height(4.dp))
                Text("管理员点评：" + task.adminReview, color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 12.sp)
            }
        }
    }
}
