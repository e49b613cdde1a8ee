/*
 * Suspends while the manager runs the "knowledge_management" agent with a null argument.
 */
package com.raltero.app.agent

class DocScannedRun(private val manager: AgentManager) {
    suspend operator fun invoke() {
        manager.runAgent("knowledge_management", null)
    }
}
