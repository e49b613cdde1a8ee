/*
 * Shows a HabitEvaluation in the caller's column as three ScoreRow lines and then an optional
 * comment.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.engine.HabitEvaluation

@Composable
internal fun ColumnScope.HabitSectionContent(
    habit: HabitEvaluation
) {
    // These rows always appear in this fixed order with hard-coded labels, whatever the scores.
    ScoreRow(score = habit.readingHabit, label = "审题习惯")
    ScoreRow(score = habit.writingHabit, label = "书写规范")
    ScoreRow(score = habit.checkingHabit, label = "检查习惯")
    // The spacer sits inside the check, so a blank comment leaves no 8dp gap after the last row.
    if (habit.comment.isNotBlank()) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = habit.comment, style = MaterialTheme.typography.bodyMedium)
    }
}
