/*
 * Supplies text-only content for a button row, with the label given as Unicode escapes.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * "停止"按钮的文字
 */
internal object PhotoHelpScreenLambda8 {
    @Composable
    operator fun invoke(button: RowScope) {
        Text(text = "\u505c\u6b62")
    }
}
