/*
 * Row-scoped content showing one fixed string as text, keeping the inherited text style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TrainingPlanScreenLambda4: @Composable RowScope.() -> Unit = {
    Text("\u91cd\u65b0\u751f\u6210")
}
