/*
 * Row-scoped content lambda that renders the hardcoded Chinese Cancel label, so it fits RowScope
 * slots.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val AdminConfigLambda11: @Composable RowScope.() -> Unit = {
    Text("取消")
}
