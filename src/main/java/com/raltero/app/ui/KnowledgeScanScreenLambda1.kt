/*
 * Shows the bold title meaning "smart knowledge scan" at a fixed 17 sp, set directly rather than
 * through TextSizes.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object KnowledgeScanScreenLambda1 {
  @Composable
  fun invoke(): Unit {
    Text("智能知识扫描", fontSize = 17.sp, fontWeight = FontWeight.Bold)
  }
}
