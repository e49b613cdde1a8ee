/*
 * RowScope composable that renders the fixed label "设为成员" (set as member); it can only be invoked
 * inside a RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_40: @Composable RowScope.() -> Unit = {
  Text(text = "设为成员")
}
