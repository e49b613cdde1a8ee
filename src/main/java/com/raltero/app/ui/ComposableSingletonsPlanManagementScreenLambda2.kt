/*
 * Holds a single composable lambda that draws the auto-mirrored back arrow, with "返回" (back) as
 * its accessibility description.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object ComposableSingletonsPlanManagementScreenLambda2 {
  val content: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
  }
}
