package com.raltero.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.s_2
import shapes.CornerShapes
import units.TextSizes

internal object KnowledgePointScreenLambda3 {
  @Composable
  fun invoke(title: String): Unit {
    // Surface and text colours both derive from warmTone, so the tag stays one hue.
    Surface(shape = CornerShapes.rounded(6), color = s_2.c(warmTone(), 0.12f)) {
      Text(title, b_2.v(Modifier, 6, 2), warmTone(), TextSizes.of(10), style = MaterialTheme.typography.o)
    }
  }
}
