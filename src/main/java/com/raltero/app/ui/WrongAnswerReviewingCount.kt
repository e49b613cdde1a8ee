/*
 * Counts only entries whose masteryStatus equals reviewing exactly; statuses reviewing,
 * unmastered, reviewing give 复习中 (2).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.data.SyncWrongAnswer

@Composable
internal fun WrongAnswerReviewingCount(wrongAnswers: State<List<SyncWrongAnswer>>) {
        Text(text = "复习中 (${wrongAnswers.value.count({ it.masteryStatus == "reviewing" })})")
}
