/*
 * Shows the fixed text 确认合并 (Confirm merge) as a single Text composable.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda17 {
    @Composable
    operator fun invoke() {
        Text(text = "确认合并")
    }
}
