/*
 * Shows the label meaning "mnemonic", with text sized by TextSizes.of(11).
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import units.TextSizes

internal object KnowledgePointScreenLambda14 {
  @Composable
  fun invoke(): Unit {
    Text("口诀", fontSize = TextSizes.of(11))
  }
}
