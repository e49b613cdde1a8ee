/*
 * Single composable lambda that renders the fixed label "默认(唯一)" (default, only one).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanManagementScreenLambda22 {
  val content: @Composable () -> Unit = {
    Text("默认(唯一)")
  }
}
