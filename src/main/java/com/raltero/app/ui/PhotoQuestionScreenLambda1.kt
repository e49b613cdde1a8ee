/*
 * Emits one unstyled text label, so its font and color come from the enclosing defaults.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "拍照讲题"文字
 */
internal object PhotoQuestionScreenLambda1 {
    @Composable
    operator fun invoke() {
        Text(text = "\u62cd\u7167\u8bb2\u9898")
    }
}
