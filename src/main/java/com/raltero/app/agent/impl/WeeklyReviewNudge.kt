package com.raltero.app.agent.impl

import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentResult

/** 生成周复盘提醒的结果 */
internal class WeeklyReviewNudge(private val agent: NudgeAgent) :
    suspend (AgentAction, AgentContext) -> AgentResult {
    override suspend fun invoke(action: AgentAction, context: AgentContext): AgentResult {
        // The result is fixed: success is always true, and the summary and data hold constant
        // strings.
        return AgentResult(agentId = agent.agentId, agentName = agent.agentName,
            success = true, summary = "已推送周复盘提醒", data = mapOf("nudge" to "周复盘提醒"))
    }
}
