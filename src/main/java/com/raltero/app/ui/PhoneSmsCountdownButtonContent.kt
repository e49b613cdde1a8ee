/*
 * Picks the content inside the SMS code button: a 16dp spinner while captchaLoading is true, and a
 * text label otherwise.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@Suppress("NOTHING_TO_INLINE")
internal inline fun RowScope.PhoneSmsCountdownButtonContent(
    captchaLoading: Boolean,
    countdown: Int
) {
    // Loading takes priority over the countdown, so the spinner shows even when countdown is
    // positive.
    if (captchaLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp
        )
    } else {
        // A countdown of 30 shows "30s", while zero or any negative value shows the fixed request
        // text.
        Text(
            if (countdown > 0) "${countdown}s" else "获取验证码",
            fontSize = 14.sp
        )
    }
}
