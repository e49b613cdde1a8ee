/*
 * Holds a composable back-arrow icon whose content description gives screen readers a label; the
 * auto-mirrored vector flips under right-to-left layout.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object VoiceprintAttendanceScreenLambda2 {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回"
        )
    }
}
