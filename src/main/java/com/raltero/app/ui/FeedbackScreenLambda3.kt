/*
 * Shows a fixed 13 sp hint string; the ten-character minimum it states is only text and is not
 * checked here.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun FeedbackScreenLambda3() {
    Text(
        text = "请详细描述您遇到的问题或建议（不少于 10 字）",
        fontSize = 13.sp
    )
}
