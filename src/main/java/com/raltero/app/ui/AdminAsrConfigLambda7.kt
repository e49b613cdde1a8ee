/*
 * Stored composable that renders a minus sign as a single medium-weight text label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val AdminAsrConfigLambda7: @Composable () -> Unit = {
    Text(text = "-", fontWeight = FontWeight.Medium)
}
