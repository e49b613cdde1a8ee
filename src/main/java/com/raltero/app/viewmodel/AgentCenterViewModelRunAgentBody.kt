package com.raltero.app.viewmodel

/** Extracted body of [runAgent]. */
internal suspend fun AgentCenterViewModel.runAgentBody(agentId: String) {
    // Agents reload only on success.
    try { agentManager.runAgent(agentId = agentId); loadAgents() } catch (e: Exception) { mutableState.value = mutableState.value.copy(error = e.message) }
}
