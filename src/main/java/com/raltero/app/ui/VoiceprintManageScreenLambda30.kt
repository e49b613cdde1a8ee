/*
 * Composable content slot that renders the fixed label 已确认 ("confirmed") as plain Material 3 text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda30 {
    @Composable
    operator fun invoke(): Unit {
        Text("已确认")
    }

}
