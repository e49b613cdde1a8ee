/*
 * Shows a fixed back label, callable only within a RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.OutlinedButton1() {
    Text(
        text = "返回",
    )
}
