/*
 * Renders the label "关闭" at the default text style inside a row slot.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ReportScreenLambda6 {
    @Composable
    operator fun invoke(scope: RowScope) { Text("关闭") }
}
