/*
 * Supplies the continue caption as row content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver limits calls to a Row-like scope such as a button's content.
 */
internal val WordGradeScreenLambda3: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text(text = "继续")
}
