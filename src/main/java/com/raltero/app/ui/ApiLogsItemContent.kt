/*
 * Shows the log card for the entry at a given list index.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

internal class ApiLogsItemContent(
    private val items: List<ApiLogEntry>,
) {
    @Composable
    operator fun invoke(index: Int) {
        ApiLogEntryCard(items[index])
    }
}
