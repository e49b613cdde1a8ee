/*
 * Composable that renders the fixed text "输入成员手机号", enter the member's phone number.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_47: @Composable () -> Unit = {
  Text(text = "输入成员手机号")
}
