package com.raltero.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import units.TextSizes

internal object KnowledgePointScreenLambda2 {
  @Composable
  fun invoke(): Unit {
    // Heading reads "last studied". It uses skyTone, while the title tag uses warmTone.
    Text("上次学习", b_2.v(Modifier, 5, 1), skyTone(), TextSizes.of(9), fontWeight = FontWeight.f, style = MaterialTheme.typography.o)
  }
}
