/*
 * Defines an agent that plans nothing and reports success for any action it is given, echoing the
 * action's title. It can therefore sit alongside other agents without producing work of its own.
 */
package com.raltero.app.agent.impl

import android.content.Context
import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentPriority
import com.raltero.app.agent.AgentResult
import com.raltero.app.agent.BaseAgent

/**
 * 编排Agent：不规划任何动作，执行时直接返回成功结果。
 */
class OrchestrationAgent(
    name: String,
    title: String,
    description: String,
    priority: AgentPriority,
    context: Context
) : BaseAgent(name, title, description, priority, context) {

    override fun plan(context: AgentContext): List<AgentAction> {
        return emptyList()
    }

    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        // 编排Agent不直接执行具体动作，这里保底返回成功占位。
        return AgentResult(agentId, agentName, true, "编排Agent执行: ${action.title}", action.title)
    }
}
