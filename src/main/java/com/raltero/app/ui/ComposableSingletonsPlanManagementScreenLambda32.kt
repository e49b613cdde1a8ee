/*
 * Single composable lambda that renders the fixed label "AI分钟" (AI minutes).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanManagementScreenLambda32 {
  val content: @Composable () -> Unit = {
    Text("AI分钟")
  }
}
