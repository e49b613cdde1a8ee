/*
 * Composable with no receiver that renders the fixed label "手机号", phone number.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_46: @Composable () -> Unit = {
  Text(text = "手机号")
}
