/*
 * Calls onRefresh only when no summary is present, and performs no suspending work itself.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.UsageSummary

private suspend fun summaryRefresh(
    summary: UsageSummary?,
    onRefresh: () -> Unit
) {
    if (summary == null) onRefresh()
}
