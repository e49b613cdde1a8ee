/*
 * Renders a single text label as a button's row content, with the label written as Unicode
 * escapes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "去拍照"按钮的文字
 */
internal object PhotoHelpScreenLambda5 {
    @Composable
    operator fun invoke(button: RowScope) {
        Text(text = "\u53bb\u62cd\u7167")
    }
}
