/*
 * Renders the Chinese SMS configuration label on one line and ends any text that overflows the
 * width with an ellipsis.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

val AdminConfigLambda4: @Composable () -> Unit = {
    Text("短信配置", overflow = TextOverflow.Ellipsis, maxLines = 1)
}
