/*
 * Emits one Text with the Chinese label for "English essay".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object EssayScreenLambda11 {
    @Composable
    fun invoke() {
        Text(text = "英语作文")
    }
}
