/*
 * Holds a composable label for recording the user's own voiceprint, drawn with default styling and
 * needing no receiver scope.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda12 {
    val content: @Composable () -> Unit = {
        Text(
            text = "录制我的声纹"
        )
    }
}
