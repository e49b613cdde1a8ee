/*
 * Emits one Text that asks, in Chinese, for essay text to be pasted or typed.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object EssayScreenLambda4 {
    @Composable
    fun invoke() {
        Text(text = "粘贴或输入作文文本")
    }
}
