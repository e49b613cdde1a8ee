/*
 * Renders "close" as Text; its RowScope receiver limits calls to Row-style content slots.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DocumentScanScreenLambda49 {
    @Composable operator fun RowScope.invoke() { Text("关闭") }
}
