/*
 * RowScope composable that renders the fixed close label "关闭"; it has the same content as
 * lambda_43.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_48: @Composable RowScope.() -> Unit = {
  Text(text = "关闭")
}
