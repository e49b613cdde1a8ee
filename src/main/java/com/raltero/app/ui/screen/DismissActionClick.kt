/*
 * This click handler dismisses one pending action by its actionId across every agent in the view
 * model's agent manager. Each agent holding the action updates its stats, reweights, saves, logs
 * and drops the action. Then the manager's pending list and the view model's agents are refreshed
 * once.
 */
package com.raltero.app.ui.screen

import android.util.Log
import com.raltero.app.agent.AgentAction
import com.raltero.app.viewmodel.AgentCenterViewModel

class DismissActionClick(
    private val viewModel: AgentCenterViewModel,
    private val action: AgentAction
) : () -> Unit {
    override fun invoke() {
        val actionId = action.actionId
        // Every agent holding this action marks it as not adopted and counts a dismissal
        for (agent in viewModel.agentManager.agents.values) {
            // Agents that do not hold the id are skipped. If several agents hold it, each one
            // records its own dismissal.
            if (agent.actions.value.any { it.actionId == actionId }) {
                agent._actions.value = agent._actions.value.map { a ->
                    if (a.actionId == actionId) {
                        a.copy(adopted = false)
                    } else {
                        a
                    }
                }
                // The stats are changed before updateWeight and saveStats, so both see the new
                // dismissal count and timestamp.
                agent._stats.value = agent._stats.value.copy(
                    dismissedCount = agent._stats.value.dismissedCount + 1,
                    lastDismissedAt = System.currentTimeMillis()
                )
                agent.updateWeight()
                agent.saveStats()
                Log.i(agent.logTag, "Action dismissed: $actionId")
                agent.removeAction(actionId)
            }
        }
        // The refresh runs once after the loop, even when no agent held the action.
        viewModel.agentManager.updatePendingActions()
        viewModel.loadAgents()
    }
}
