/*
 * Shows the fixed text 本人 (oneself) as a single Text composable.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda29 {
    @Composable
    operator fun invoke() {
        Text(text = "本人")
    }
}
