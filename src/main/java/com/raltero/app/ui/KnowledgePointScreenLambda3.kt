/*
 * Shows the caller's title as a tag: warm-tone text on a rounded surface tinted with that tone.
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import shapes.CornerShapes
import units.TextSizes
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

internal object KnowledgePointScreenLambda3 {
  @Composable
  fun invoke(title: String): Unit {
    // Alpha 0.12 keeps the background faint, so the full-strength warm text stays readable.
    Surface(shape = CornerShapes.rounded(6), color = warmTone().copy(alpha = 0.12f)) {
      // The title is shown exactly as passed, with 6 by 2 dp of inner padding.
      Text(title, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), warmTone(), TextSizes.of(10), style = MaterialTheme.typography.labelSmall)
    }
  }
}
