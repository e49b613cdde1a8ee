/*
 * Emits one Text with the Chinese label for "Chinese-language essay".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object EssayScreenLambda10 {
    @Composable
    fun invoke() {
        Text(text = "语文作文")
    }
}
