/*
 * Holds a composable title reading voiceprint attendance, drawn semi-bold; it takes no receiver,
 * so it fits plain composable slots.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object VoiceprintAttendanceScreenLambda1 {
    val content: @Composable () -> Unit = {
        Text(
            text = "声纹考勤",
            fontWeight = FontWeight.SemiBold
        )
    }
}
