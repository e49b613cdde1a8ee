/*
 * Adapts an action call to SalaryNegotiationAgent: the AgentAction is ignored and only the context
 * reaches negotiationStrategy.
 */
package com.raltero.app.agent.impl

import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentResult

private class SalaryNegotiationAgentAction(private val owner: SalaryNegotiationAgent) {
    suspend operator fun invoke(action: AgentAction, ctx: AgentContext): AgentResult = owner.negotiationStrategy(ctx)
}
