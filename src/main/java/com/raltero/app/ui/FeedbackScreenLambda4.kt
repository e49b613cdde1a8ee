/*
 * Shows a fixed hint string at 13 sp, the same size as the neighbouring feedback hint text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
internal fun FeedbackScreenLambda4() {
    Text(
        text = "手机号/微信号/邮箱，方便我们联系您",
        fontSize = 13.sp
    )
}
