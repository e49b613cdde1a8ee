/*
 * Suspends while collecting the manager's isRunning flow, copying each emitted value into state.
 */
package com.raltero.app.viewmodel

/** Extracted body of [observeAgentManager]. */
internal suspend fun AgentCenterViewModel.observeAgentManagerBody1() {
    agentManager.isRunning.collect { running ->
        mutableState.value = mutableState.value.copy(isRunning = running)
    }
}
