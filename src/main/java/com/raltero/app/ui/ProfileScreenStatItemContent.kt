/*
 * Composable wrapper that renders StatItem with the label and value strings it was built with.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class ProfileScreenStatItemContent(
    private val label: String,
    private val value: String,
    private val `$changed`: Int,
) {
  @Composable
  operator fun invoke() {
    StatItem(label = label, value = value)
  }
}
