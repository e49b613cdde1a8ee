/*
 * Composable content with a RowScope receiver that renders the text "取消" (cancel).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiMemoryScreenLambda9: @Composable RowScope.() -> Unit = {
    Text("取消")
}
