/*
 * Runs all agents and reloads the list only on success; an exception only sets the error message.
 */
package com.raltero.app.viewmodel

/** Extracted body of [runAllAgents]. */
internal suspend fun AgentCenterViewModel.runAllAgentsBody() {
    try { agentManager.runAllAgents(); loadAgents() } catch (e: Exception) { mutableState.value = mutableState.value.copy(error = e.message) }
}
