/*
 * Draws a back-arrow icon whose content description "返回", meaning back, is what accessibility
 * services announce; the auto-mirrored arrow flips direction in right-to-left layouts.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import kotlin.jvm.internal.Lambda

private class ApiLogsScreenLambda2 : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        val icon = Icons.AutoMirrored.Filled.ArrowBack
        androidx.compose.material3.Icon(contentDescription = "返回", imageVector = icon)
    }
}
