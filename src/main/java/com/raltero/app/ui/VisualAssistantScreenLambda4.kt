/*
 * Holds a row-scoped composable label asking to open the map to see the current location, usable
 * in any RowScope slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VisualAssistantScreenLambda4 {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = "打开地图（查看当前位置）"
        )
    }
}
