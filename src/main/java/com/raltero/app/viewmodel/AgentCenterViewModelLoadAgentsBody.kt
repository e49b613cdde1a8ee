package com.raltero.app.viewmodel

/** Extracted body of [loadAgents]. */
internal suspend fun AgentCenterViewModel.loadAgentsBody() {
    mutableState.value = mutableState.value.copy(isLoading = true)
    try {
        // toList copies the current agents into a list before mapping them.
        val agents = agentManager.agents.values.toList().map { agent ->
            val stats = agentManager.agentStatuses[agent.agentId]
            // An agent with no status entry shows a success rate of 0.
            AgentDisplayInfo(
                agentId = agent.agentId,
                agentName = agent.agentName,
                description = agent.description,
                status = agent.status.value,
                pendingActions = agent.actions.value.size,
                totalActions = agent.results.value.size,
                successRate = stats?.successRate ?: 0.0f
            )
        }
        // Actions and history are read once here; the flow collectors keep them current after
        // that.
        mutableState.value = mutableState.value.copy(
            isLoading = false,
            agents = agents,
            globalActions = agentManager.pendingActionsFlow.value,
            executionHistory = agentManager.historyFlow.value
        )
    } catch (e: Exception) {
        // isLoading is cleared on failure too, so it never stays set.
        mutableState.value = mutableState.value.copy(isLoading = false, error = e.message)
    }
}
