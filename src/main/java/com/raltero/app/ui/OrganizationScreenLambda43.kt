/*
 * RowScope composable that renders the fixed close label "关闭"; lambda_48 renders identical
 * content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_43: @Composable RowScope.() -> Unit = {
  Text(text = "关闭")
}
