/*
 * Adapts an action call to ResumeOptimizerAgent: the AgentAction is ignored and only the context
 * reaches optimizeResume.
 */
package com.raltero.app.agent.impl

import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentResult

private class ResumeOptimizerAgentAction(private val owner: ResumeOptimizerAgent) {
    suspend operator fun invoke(action: AgentAction, ctx: AgentContext): AgentResult = owner.optimizeResume(ctx)
}
