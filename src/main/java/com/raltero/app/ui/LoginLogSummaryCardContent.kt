/*
 * Renders a single message text with 12 dp padding and 13 sp surface-coloured type inside a column
 * scope supplied by the caller.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Card body showing a single message text.
 */
internal class LoginLogSummaryCardContent(private val text: String) { @Composable
operator fun ColumnScope.invoke() {
    // Positional arguments map to modifier, color and then fontSize.
    Text(text, Modifier.padding(12.dp), MaterialTheme.colorScheme.onSurface, 13.sp)
} }
