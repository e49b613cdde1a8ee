/*
 * Provides a composable lambda whose only output is a plus sign rendered as bold text.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object AdminAsrConfigScreenLambda6 {
    val content: @Composable () -> Unit = {
        Text("+", fontWeight = FontWeight.Bold)
    }
}
