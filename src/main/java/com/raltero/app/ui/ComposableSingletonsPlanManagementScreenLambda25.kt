/*
 * Single composable lambda rendering the fixed label "价格(分)", a price in fen.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanManagementScreenLambda25 {
  val content: @Composable () -> Unit = {
    Text("价格(分)")
  }
}
