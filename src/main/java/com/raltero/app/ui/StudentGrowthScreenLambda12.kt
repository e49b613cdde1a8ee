/*
 * Provides a parameterless composable that shows an 11 sp hint listing example school grades, such
 * as third grade.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object StudentGrowthScreenLambda12 {
    val content: @Composable () -> Unit = {
        Text(text = "如 三年级 / 初一 / 高一", fontSize = 11.sp)
    }
}
