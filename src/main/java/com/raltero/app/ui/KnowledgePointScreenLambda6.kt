/*
 * Shows the label meaning "breakdown", with text sized by TextSizes.of(11).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal object KnowledgePointScreenLambda6 {
  @Composable
  fun invoke(): Unit {
    Text("拆解", fontSize = TextSizes.of(11))
  }
}
