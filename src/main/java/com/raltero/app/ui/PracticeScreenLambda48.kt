/*
 * Shows a fixed cancel label, callable only within a RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.TextButton2() {
    Text(
        text = "取消",
    )
}
