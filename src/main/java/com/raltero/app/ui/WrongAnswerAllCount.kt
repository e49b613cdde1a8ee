/*
 * Labels the full list with its size, so three entries give 全部 (3); reading value recomposes the
 * label on change.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.raltero.app.data.SyncWrongAnswer

@Composable
internal fun WrongAnswerAllCount(wrongAnswers: State<List<SyncWrongAnswer>>) {
        Text(text = "全部 (${wrongAnswers.value.size})")
}
