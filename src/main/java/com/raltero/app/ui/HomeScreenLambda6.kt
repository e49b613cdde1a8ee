/*
 * Renders one fixed text label, taking its style and color from the surrounding theme.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("unused", "SpellCheckingInspection")
internal object HomeScreenLambda6 {
    val content: @Composable () -> Unit = {
        Text(text = "模拟拜访")
    }
}
