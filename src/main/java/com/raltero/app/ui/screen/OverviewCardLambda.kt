/*
 * Captures the arguments of one OverviewCard call so it can be called again with a fresh Composer.
 */
package com.raltero.app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class OverviewCardLambda(
    private val totalAgents: Int,
    private val pendingActions: Int,
    private val todayExecutions: Int,
    private val isRunning: Boolean,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(callback: Composer, frame: Int) {
        // Ignores frame and reuses the captured flags instead, with the lowest bit set, passed
        // through updateChangedFlags.
        com.raltero.app.ui.screen.OverviewCard(
            totalAgents = totalAgents,
            pendingActions = pendingActions,
            todayExecutions = todayExecutions,
            isRunning = isRunning,
            composer = callback,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
