/*
 * Renders the due-review number as small 10sp text inside the badge that WrongAnswerActions draws.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.WrongAnswerBadgeCount(dueReviewCount: State<Int>) {
        // Reads value during composition, so the text updates whenever the count state changes.
        Text(
                            text = dueReviewCount.value.toString(),
                            fontSize = 10.sp
                        )
}
