/*
 * Collects pending actions from the manager, replacing globalActions in state with each emitted
 * value.
 */
package com.raltero.app.viewmodel

/** Extracted body of [observeAgentManager]. */
internal suspend fun AgentCenterViewModel.observeAgentManagerBody2() {
    agentManager.pendingActionsFlow.collect { actions ->
        mutableState.value = mutableState.value.copy(globalActions = actions)
    }
}
