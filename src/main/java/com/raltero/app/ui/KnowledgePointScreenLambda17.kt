package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object KnowledgePointScreenLambda17 {
  @Composable
  fun invoke(button: RowScope): Unit {
    Icon(Icons.AutoMirrored.Filled.TrendingUp, null, Modifier.size(18.dp))
    // Label means "advanced explanation · AI extension". Its sizes match the question button, so
    // both AI buttons render alike.
    Text("拔高讲解 · AI拓展提升", fontSize = 13.sp)
  }
}
