/*
 * Shows the filled Schedule icon at its default size and tint, described as 智能复习 ("smart review")
 * for accessibility.
 */
package com.raltero.app.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule

@Composable
fun ComposableSingletonsWrongAnswerScreenKtLambda3_1() {
    Icon(Icons.Filled.Schedule, "智能复习")
}
