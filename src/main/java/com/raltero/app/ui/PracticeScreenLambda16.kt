/*
 * Supplies an unscoped slot showing the scene-name label with its example.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PracticeScreenLambda16 {
    val content: @Composable () -> Unit = {
        Text("场景名称（如：汽车销售）")
    }

}
