/*
 * Shows the practice-again label with default styling, callable only within a RowScope.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.Button3() {
    Text(
        text = "再练一次",
    )
}
