/*
 * Shows the label meaning "analogy", sized by TextSizes.of(11) like the other short labels.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal object KnowledgePointScreenLambda4 {
  @Composable
  fun invoke(): Unit {
    Text("类比", fontSize = TextSizes.of(11))
  }
}
