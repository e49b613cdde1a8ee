/*
 * Executes one action and reloads agents only on success; any exception becomes the state's error
 * message.
 */
package com.raltero.app.viewmodel

/** Extracted body of [executeAction]. */
internal suspend fun AgentCenterViewModel.executeActionBody(actionId: String) {
    try { agentManager.executeAction(actionId); loadAgents() } catch (e: Exception) { mutableState.value = mutableState.value.copy(error = e.message) }
}
