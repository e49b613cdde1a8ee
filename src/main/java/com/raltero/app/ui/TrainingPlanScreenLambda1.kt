package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Title text in bold, not the inherited style's weight.
 */
internal val TrainingPlanScreenLambda1: @Composable () -> Unit = {
    Text("\u667a\u80fd\u8bad\u7ec3\u8ba1\u5212", fontWeight = FontWeight.Bold)
}
