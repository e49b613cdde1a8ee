/*
 * Runs three agents in a fixed order, and each call returns before the next one starts.
 */
package com.raltero.app.agent

class SessionEndedRun(private val manager: AgentManager) {
    suspend operator fun invoke() {
        manager.runAgent("meeting_execution", null)
        manager.runAgent("knowledge_management", null)
        manager.runAgent("skill_radar", null)
    }
}
