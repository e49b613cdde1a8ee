/*
 * Holds a composable title reading voiceprint profiles, drawn with default Text styling and
 * needing no receiver scope.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda1 {
    val content: @Composable () -> Unit = {
        Text(
            text = "声纹档案"
        )
    }
}
