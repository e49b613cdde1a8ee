/*
 * Logs a visit-report event and launches the customer and growth agent runs on the manager's
 * scope, returning immediately.
 */
package com.raltero.app.agent

import android.util.Log

import kotlinx.coroutines.launch

class VisitReportListener(private val manager: AgentManager) {
    operator fun invoke() {
        Log.i("AgentManager", "Event received: VISIT_REPORT_CREATED, triggering agents")
        manager.scope.launch { VisitReportRun(manager)() }
    }
}
