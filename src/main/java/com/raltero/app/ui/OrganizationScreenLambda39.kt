/*
 * Composable with no receiver that renders the fixed Chinese label "简介（选填）", an optional
 * introduction.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("FunctionName")
/** Composable singleton. */
internal val lambda_39: @Composable () -> Unit = {
  Text(text = "简介（选填）")
}
