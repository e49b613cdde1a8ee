/*
 * Renders the label "保存" at 12 sp inside a row slot, sized like the other small labels.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object ReportScreenLambda8 {
    @Composable
    operator fun invoke(scope: RowScope) { Text("保存", fontSize = 12.sp) }
}
