/*
 * Composable with no receiver that renders the fixed label "退出组织", leave the organization.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_5: @Composable () -> Unit = {
  Text(text = "退出组织")
}
