/*
 * Shows the label meaning "everyday life", with text sized by TextSizes.of(11).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal object KnowledgePointScreenLambda8 {
  @Composable
  fun invoke(): Unit {
    Text("生活化", fontSize = TextSizes.of(11))
  }
}
