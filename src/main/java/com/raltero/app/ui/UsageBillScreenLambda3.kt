/*
 * Row-scoped content showing one fixed string literal as plain text, in the default style.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val UsageBillScreenLambda3: @Composable RowScope.() -> Unit = {
    Text("\u91cd\u8bd5")
}
