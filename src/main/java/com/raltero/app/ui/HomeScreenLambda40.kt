/*
 * Shows a short 12sp label. Its RowScope receiver requires a row-scoped caller, such as a button's
 * content slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Suppress("unused", "SpellCheckingInspection")
internal object HomeScreenLambda40 {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = "升级",
            fontSize = 12.sp
        )
    }
}
