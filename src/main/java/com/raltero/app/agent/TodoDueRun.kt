/*
 * Suspends while the manager runs the "meeting_execution" agent with a null argument.
 */
package com.raltero.app.agent

class TodoDueRun(private val manager: AgentManager) {
    suspend operator fun invoke() {
        manager.runAgent("meeting_execution", null)
    }
}
