/*
 * Supplies the close button text as RowScope content for a button slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val adminStatsCloseLabel: @Composable RowScope.() -> Unit = {
    Text("关闭")
}
