/*
 * Row click handler that forwards each invocation to onNavigateToRecentSessions.
 */
package com.raltero.app.ui

class RecentSessionsAction(
    private val onNavigateToRecentSessions: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onNavigateToRecentSessions()
    }
}
