package com.raltero.app.agent

class RegisterAgentCollector(private val agent: BaseAgent, private val manager: AgentManager) {
    suspend operator fun invoke() {
        // collect suspends until the flow completes or this coroutine is cancelled. Each change of
        // the agent's actions re-arbitrates the manager's pending list.
        agent.actions.collect { manager.updatePendingActions() }
    }
}
