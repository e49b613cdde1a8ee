/*
 * Composable that renders the fixed label "按手机号拉入成员", add members by phone number.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_45: @Composable () -> Unit = {
  Text(text = "按手机号拉入成员")
}
