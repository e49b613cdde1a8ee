/*
 * Provides a composable lambda showing example text: one phone number, or several numbers
 * separated by commas.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AdminAddMinutesScreenLambda4 {
    val content: @Composable () -> Unit = {
        Text("例如: 13800138000 或多个用逗号分隔")
    }
}
