/*
 * Composable with no receiver that renders the fixed label "正式会员", regular membership.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_50: @Composable () -> Unit = {
  Text(text = "正式会员")
}
