/*
 * RowScope content whose only child is a Chinese label meaning "add".
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val HotwordQuickAddLambda1: @Composable RowScope.() -> Unit = {
    Text("添加")
}
