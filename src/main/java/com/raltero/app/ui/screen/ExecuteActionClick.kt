/*
 * This click handler passes only the captured action's id to the view model's executeAction.
 */
package com.raltero.app.ui.screen

import com.raltero.app.agent.AgentAction
import com.raltero.app.viewmodel.AgentCenterViewModel

class ExecuteActionClick(
    private val viewModel: AgentCenterViewModel,
    private val action: AgentAction
) : () -> Unit {
    override fun invoke() {
        viewModel.executeAction(action.actionId)
    }
}
