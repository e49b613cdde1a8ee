/*
 * Draws the filter icon, tinted with the theme's primary colour when a filter is active and with
 * onSurface otherwise.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable

/**
 * hasActiveFilter is a fixed constructor value, so the tint changes only when the caller builds a
 * new instance.
 */
internal class FilterButtonContent(
    private val hasActiveFilter: Boolean): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        androidx.compose.material3.Icon(Icons.Filled.FilterList,
            contentDescription = "筛选",
            tint = if (hasActiveFilter) androidx.compose.material3.MaterialTheme.colorScheme.primary else androidx.compose.material3.MaterialTheme.colorScheme.onSurface)
    }
}
