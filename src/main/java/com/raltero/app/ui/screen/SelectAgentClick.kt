/*
 * This click handler selects an agent by looking up its agentId in the agent manager and copying
 * the result into the view model's mutable state.
 */
package com.raltero.app.ui.screen

import com.raltero.app.viewmodel.AgentCenterViewModel
import com.raltero.app.viewmodel.AgentDisplayInfo

class SelectAgentClick(
    private val viewModel: AgentCenterViewModel,
    private val agent: AgentDisplayInfo
) : () -> Unit {
    override fun invoke() {
        // An id missing from the map gives null, and storing null clears the current selection.
        val selected = viewModel.agentManager.agents[agent.agentId]
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            selectedAgent = selected
        )
    }
}
