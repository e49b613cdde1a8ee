/*
 * Holds a single composable lambda that draws the filled plus icon, described as "新建套餐" (new plan)
 * for accessibility.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

internal object ComposableSingletonsPlanManagementScreenLambda3 {
  val content: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, "新建套餐")
  }
}
