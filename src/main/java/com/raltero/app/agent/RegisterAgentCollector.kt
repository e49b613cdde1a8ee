package com.raltero.app.agent

import androidx.compose.ui.platform.o3_2

class RegisterAgentCollector(private val agent: BaseAgent, private val manager: AgentManager) {
    suspend operator fun invoke() {
        // collect suspends until the flow completes or this coroutine is cancelled.
        agent.pendingActionsFlow.collect(o3_2(manager, 2))
    }
}
