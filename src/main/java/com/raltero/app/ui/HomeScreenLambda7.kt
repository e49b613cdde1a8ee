/*
 * Renders one fixed text label. The RowScope receiver limits callers to row-scoped slots such as
 * button content.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("unused", "SpellCheckingInspection")
internal object HomeScreenLambda7 {
    val content: @Composable RowScope.() -> Unit = {
        Text(text = "关闭")
    }
}
