/*
 * Draws the title text "API调用日志", meaning API call log, in medium font weight; it takes no scope
 * receiver, so it fills a parameterless composable slot.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

private class ApiLogsScreenLambda1 : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        androidx.compose.material3.Text(text = "API调用日志", fontWeight = FontWeight.Medium)
    }
}
