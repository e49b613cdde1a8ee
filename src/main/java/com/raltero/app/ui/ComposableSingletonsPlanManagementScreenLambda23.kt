/*
 * Single composable lambda that renders the fixed label "上架" (listed for sale).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanManagementScreenLambda23 {
  val content: @Composable () -> Unit = {
    Text("上架")
  }
}
