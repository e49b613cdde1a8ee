/*
 * Renders the bold title "智能复习". It takes no scope, so any slot can host it.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Lambda bodies from ReviewPlanScreen.kt
internal object ReviewPlanScreenLambda1 {
    @Composable
    operator fun invoke() { Text("智能复习", fontWeight = FontWeight.Bold) }
}
