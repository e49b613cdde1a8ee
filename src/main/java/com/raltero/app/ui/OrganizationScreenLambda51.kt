/*
 * Composable with no receiver that renders the fixed label "永久会员", permanent membership.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_51: @Composable () -> Unit = {
  Text(text = "永久会员")
}
