/*
 * Wraps the Composable Text that shows one scene name on a single line in the small label style.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ReviewStepSceneNameText(
  private val name: String
) {
  @Composable
  operator fun invoke() {
    Text(name, maxLines = 1, style = MaterialTheme.typography.labelSmall)
  }
}
