/*
 * Counts entries whose masteryStatus is exactly unmastered; other statuses, such as reviewing, are
 * left out of the number.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.data.SyncWrongAnswer

@Composable
internal fun WrongAnswerUnmasteredCount(wrongAnswers: State<List<SyncWrongAnswer>>) {
        Text(text = "未掌握 (${wrongAnswers.value.count({ it.masteryStatus == "unmastered" })})")
}
