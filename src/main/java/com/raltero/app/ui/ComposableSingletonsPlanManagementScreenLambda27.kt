/*
 * Single composable lambda that renders the fixed label "图片张数" (image count).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanManagementScreenLambda27 {
  val content: @Composable () -> Unit = {
    Text("图片张数")
  }
}
