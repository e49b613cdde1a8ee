/*
 * Single composable lambda drawing a small close icon, described as "移除" (remove) for
 * accessibility.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsPlanManagementScreenLambda35 {
  /**
   * The tint is read from MaterialTheme at composition time, so it follows the current theme's
   * error color.
   */
  val content: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, "移除", Modifier.size(16.dp), tint = MaterialTheme.colorScheme.error)
  }
}
