/*
 * Calls onRefresh only when no logs are loaded yet, and otherwise does nothing.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.UsageLogEntry

internal suspend fun usageLogsTabRefresh(logs: List<UsageLogEntry>, onRefresh: () -> Unit) {
    if (logs.isEmpty()) onRefresh()
}
