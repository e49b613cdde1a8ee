/*
 * RowScope composable that renders "移除成员" (remove member) in MaterialTheme's error color, read at
 * composition so it follows the active theme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_42: @Composable RowScope.() -> Unit = {
  Text(text = "移除成员", color = MaterialTheme.colorScheme.error)
}
