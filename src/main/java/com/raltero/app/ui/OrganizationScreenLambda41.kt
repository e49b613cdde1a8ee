/*
 * RowScope composable that renders "设为管理员" (set as administrator) in MaterialTheme's primary
 * color, read at composition so it follows the active theme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_41: @Composable RowScope.() -> Unit = {
  Text(text = "设为管理员", color = MaterialTheme.colorScheme.primary)
}
