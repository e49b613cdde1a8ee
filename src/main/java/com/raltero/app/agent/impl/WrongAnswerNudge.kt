/*
 * Appends a high-priority reminder to practise wrong answers to the nudge agent's action list for
 * every message it receives, with no sender check and no params.
 */
package com.raltero.app.agent.impl

import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentActionType
import com.raltero.app.agent.AgentMessage
import com.raltero.app.agent.AgentPriority

/** 添加错题练习提醒 */
internal class WrongAnswerNudge(private val agent: NudgeAgent) : (AgentMessage) -> Unit {
    override fun invoke(message: AgentMessage) {
        // Each call adds another entry, so repeated messages give duplicate reminders.
        agent._actions.value = agent._actions.value + AgentAction(
            agentId = agent.agentId,
            type = AgentActionType.REMIND,
            title = "针对错题加强练习",
            description = "检测到答题错误，建议回顾相关知识点并做针对性练习",
            priority = AgentPriority.HIGH
        )
    }
}
