/*
 * Row-scoped content showing a fixed string as text at 13 sp, colored onPrimary from the current
 * MaterialTheme color scheme.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val TrainingPlanScreenLambda3: @Composable RowScope.() -> Unit = {
    Text("\u91cd\u65b0\u751f\u6210", color = MaterialTheme.colorScheme.onPrimary, fontSize = 13.sp)
}
