/*
 * Rebuilds the displayed agent list from the manager, setting isLoading while it works and
 * clearing it on both success and failure.
 */
package com.raltero.app.viewmodel

/** Extracted body of [loadAgents]. */
internal suspend fun AgentCenterViewModel.loadAgentsBody() {
    mutableState.value = mutableState.value.copy(isLoading = true)
    try {
        // Each agent's action and result counts are the current list sizes; an agent with no entry
        // in getAgentStatuses() shows a success rate of 0.0f.
        val agents = agentManager.agents.values.toList().map { agent ->
            val stats = agentManager.getAgentStatuses()[agent.agentId]
            AgentDisplayInfo(
                agent.agentId,
                agent.agentName,
                agent.description,
                agent.status.value,
                agent.actions.value.size,
                agent.results.value.size,
                stats?.successRate ?: 0.0f
            )
        }
        // Pending actions and history are snapshots of the flows' current values at this moment.
        mutableState.value = mutableState.value.copy(
            isLoading = false,
            agents = agents,
            globalActions = agentManager.pendingActionsFlow.value,
            executionHistory = agentManager.historyFlow.value
        )
    } catch (e: Exception) {
        // isLoading must be cleared here too, or a failure would leave the loading flag set.
        mutableState.value = mutableState.value.copy(isLoading = false, error = e.message)
    }
}
