/*
 * Shows a 13sp practice-again label in onPrimary colour, callable only within a RowScope; unlike
 * Button3, it sets a colour and a size.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.TextButton3() {
    Text(
        text = "再练一次",
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 13.sp,
    )
}
