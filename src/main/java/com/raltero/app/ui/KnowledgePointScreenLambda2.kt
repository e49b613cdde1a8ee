/*
 * Draws a small bold badge reading "last studied" in the colour returned by skyTone().
 */
package com.raltero.app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import units.TextSizes
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

internal object KnowledgePointScreenLambda2 {
  @Composable
  fun invoke(): Unit {
    // The 5 by 1 dp padding keeps the badge tight, and the explicit size and weight override what
    // labelSmall supplies.
    Text("上次学习", Modifier.padding(horizontal = 5.dp, vertical = 1.dp), skyTone(), TextSizes.of(9), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
  }
}
