/*
 * RowScope content lambda that shows one fixed text label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * No style arguments are passed, so Text's defaults set the size and colour.
 */
internal val SessionScreenLambda4: @Composable RowScope.() -> Unit = {
    Text("\u6dfb\u52a0\u89d2\u8272")
}
