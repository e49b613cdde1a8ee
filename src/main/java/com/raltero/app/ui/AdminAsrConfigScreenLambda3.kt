/*
 * Provides a composable lambda that draws a single minus sign as text in bold weight.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object AdminAsrConfigScreenLambda3 {
    val content: @Composable () -> Unit = {
        Text("-", fontWeight = FontWeight.Bold)
    }
}
