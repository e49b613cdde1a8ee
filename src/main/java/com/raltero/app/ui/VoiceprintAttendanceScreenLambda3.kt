/*
 * Holds a composable refresh icon with a content description, so screen readers can identify the
 * icon even without visible text.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object VoiceprintAttendanceScreenLambda3 {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Refresh,
            contentDescription = "刷新"
        )
    }
}
