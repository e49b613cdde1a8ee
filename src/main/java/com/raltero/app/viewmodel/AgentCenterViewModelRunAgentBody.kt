package com.raltero.app.viewmodel

/** Extracted body of [runAgent]. */
internal suspend fun AgentCenterViewModel.runAgentBody(agentId: String) {
    // onProgress is null, so no progress is reported; agents reload only on success.
    try { agentManager.runAgent(agentId = agentId, onProgress = null); loadAgents() } catch (e: Exception) { mutableState.value = mutableState.value.copy(error = e.message) }
}
