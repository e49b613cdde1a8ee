/*
 * Provides a text-only button row label whose escaped string matches the one
 * PhotoQuestionScreenLambda5 places beside its gallery icon.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "从相册选择"按钮的文字
 */
internal object PhotoQuestionScreenLambda4 {
    @Composable
    operator fun invoke(button: RowScope) {
        Text(text = "\u4ece\u76f8\u518c\u9009\u62e9")
    }
}
