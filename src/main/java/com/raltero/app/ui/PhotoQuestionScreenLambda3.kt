/*
 * Provides a text-only button row label, stored as Unicode escapes, that takes its style from the
 * button.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "重新拍照"按钮的文字
 */
internal object PhotoQuestionScreenLambda3 {
    @Composable
    operator fun invoke(button: RowScope) {
        Text(text = "\u91cd\u65b0\u62cd\u7167")
    }
}
