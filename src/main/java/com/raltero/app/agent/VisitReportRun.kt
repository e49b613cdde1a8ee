/*
 * Runs "customer_relation" and then "growth_planning"; the second starts only after the first call
 * returns.
 */
package com.raltero.app.agent

class VisitReportRun(private val manager: AgentManager) {
    suspend operator fun invoke() {
        manager.runAgent("customer_relation", null)
        manager.runAgent("growth_planning", null)
    }
}
