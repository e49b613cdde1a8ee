/*
 * Immutable snapshot of the agent center screen: loading and running flags, the agents shown,
 * global actions, execution history, the selected agent and an error text, replaced whole through
 * copy.
 */
package com.raltero.app.viewmodel

import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentExecutionRecord
import com.raltero.app.agent.BaseAgent

data class AgentCenterUiState(
    val isLoading: Boolean = false,
    val isRunning: Boolean = false,
    val agents: List<AgentDisplayInfo> = emptyList(),
    val globalActions: List<AgentAction> = emptyList(),
    val executionHistory: List<AgentExecutionRecord> = emptyList(),
    val selectedAgent: BaseAgent? = null,
    val error: String? = null
)
