/*
 * Adds usage log rows to a lazy list. Each entry gets one UsageLogCard, and a single 8dp spacer
 * item follows the last card.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.UsageLogEntry

private fun LazyListScope.usageLogsListContent(logs: List<UsageLogEntry>) {
    items(logs) { UsageLogCard(it) }
    // The trailing spacer is added even when logs is empty.
    item {
        Spacer(Modifier.height(8.dp))
    }
}
