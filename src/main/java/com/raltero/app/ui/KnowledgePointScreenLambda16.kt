package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object KnowledgePointScreenLambda16 {
  @Composable
  fun invoke(button: RowScope): Unit {
    Icon(Icons.Filled.Lightbulb, null, Modifier.size(18.dp))
    // Label means "draw inferences · AI questions". Font size 13 sp, as on
    // the other AI button.
    Text("举一反三 · AI出题", fontSize = 13.sp)
  }
}
