/*
 * Emits one Text with the Chinese label for "text polishing".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object EssayScreenLambda8 {
    @Composable
    fun invoke() {
        Text(text = "文本润色")
    }
}
