/*
 * Row-scoped content showing one fixed string literal as text, in the inherited style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val UsageBillScreenLambda2: @Composable RowScope.() -> Unit = {
    Text("\u5237\u65b0")
}
