/*
 * Composable that renders "手机号（多个用逗号分隔）", phone numbers with several separated by commas.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_52: @Composable () -> Unit = {
  Text(text = "手机号（多个用逗号分隔）")
}
