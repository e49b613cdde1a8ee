/*
 * Composable that renders the fixed label "为成员购买会员", buy a membership for members.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_49: @Composable () -> Unit = {
  Text(text = "为成员购买会员")
}
