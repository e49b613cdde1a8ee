/*
 * Stored composable that renders a plus sign, the medium-weight counterpart of the minus label.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val AdminAsrConfigLambda8: @Composable () -> Unit = {
    Text(text = "+", fontWeight = FontWeight.Medium)
}
