/*
 * Draws the filled Refresh icon, described as 再识别 (recognize again).
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

internal object VoiceprintManageScreenLambda3 {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Default.Refresh,
            "再识别",
        )
    }
}
