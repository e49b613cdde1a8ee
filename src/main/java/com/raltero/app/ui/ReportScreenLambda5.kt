/*
 * Renders the label "回溯" at 12 sp, which is smaller than the default text size, inside a row slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal object ReportScreenLambda5 {
    @Composable
    operator fun invoke(scope: RowScope) { Text("回溯", fontSize = 12.sp) }
}
