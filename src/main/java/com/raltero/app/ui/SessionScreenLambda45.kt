/*
 * RowScope content lambda that renders one fixed text label.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * No styling arguments are passed, so Text's default size and colour apply.
 */
internal val SessionScreenLambda45: @Composable RowScope.() -> Unit = {
    Text("\u53d1\u8d77\u6c42\u52a9")
}
