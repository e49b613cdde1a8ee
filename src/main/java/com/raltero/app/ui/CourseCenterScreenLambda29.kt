/*
 * Composable that renders the label 自动识别标题, meaning recognise the title automatically.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object CourseCenterScreenLambda29 {
    @Composable
    operator fun invoke() {
        Text("自动识别标题")
    }
}
