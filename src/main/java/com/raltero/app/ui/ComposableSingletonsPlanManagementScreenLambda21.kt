/*
 * Single composable lambda that renders the fixed label "免费" (free).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanManagementScreenLambda21 {
  val content: @Composable () -> Unit = {
    Text("免费")
  }
}
