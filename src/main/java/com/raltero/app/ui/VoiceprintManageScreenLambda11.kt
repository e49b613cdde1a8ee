/*
 * Holds a row-scoped composable label reading close, drawn with default Text styling, for any
 * RowScope content slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object VoiceprintManageScreenLambda11 {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = "关闭"
        )
    }
}
