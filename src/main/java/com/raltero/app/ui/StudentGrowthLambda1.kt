/*
 * Shows the heading "学习力养成" (building learning ability) in 18 sp bold type, overriding the
 * inherited text size and weight.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun StudentGrowthLambda1() {
    Text(text = "学习力养成", fontSize = 18.sp, fontWeight = FontWeight.Bold)
}
