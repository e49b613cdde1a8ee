/*
 * Composable content with a RowScope receiver that renders the text "保存" (save).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiMemoryScreenLambda8: @Composable RowScope.() -> Unit = {
    Text("保存")
}
