/*
 * Emits one Text with the Chinese label for "grade by photo".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object EssayScreenLambda6 {
    @Composable
    fun invoke() {
        Text(text = "拍照批改")
    }
}
