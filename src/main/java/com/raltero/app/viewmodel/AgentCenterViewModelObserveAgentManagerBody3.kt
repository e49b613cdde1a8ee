/*
 * Collects the manager's history flow, replacing executionHistory in state with each emitted
 * value.
 */
package com.raltero.app.viewmodel

/** Extracted body of [observeAgentManager]. */
internal suspend fun AgentCenterViewModel.observeAgentManagerBody3() {
    agentManager.historyFlow.collect { history ->
        mutableState.value = mutableState.value.copy(executionHistory = history)
    }
}
