/*
 * Single composable lambda that renders the fixed label "排序" (sort order).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlanManagementScreenLambda24 {
  val content: @Composable () -> Unit = {
    Text("排序")
  }
}
