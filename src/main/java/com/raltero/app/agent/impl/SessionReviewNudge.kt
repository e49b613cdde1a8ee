/*
 * Reacts to a message by appending a medium-priority reminder to review the session to the nudge
 * agent's action list, skipping messages the agent sent itself.
 */
package com.raltero.app.agent.impl

import com.raltero.app.agent.AgentActionType
import com.raltero.app.agent.AgentMessage
import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentPriority

/** 收到其他 agent 的消息时添加会话复盘提醒 */
internal class SessionReviewNudge(private val agent: NudgeAgent) : (AgentMessage) -> Unit {
    override fun invoke(event: AgentMessage) {
        if (event.fromAgentId != agent.agentId) {
            // Assigns a new list holding the old actions plus this one; a missing sessionId
            // becomes an empty string in params.
            agent._actions.value = agent._actions.value + AgentAction(
                agentId = agent.agentId,
                type = AgentActionType.REMIND,
                title = "刚才的会话值得复盘",
                description = "基于刚刚结束的会话，建议提炼要点并沉淀到知识库",
                priority = AgentPriority.MEDIUM,
                params = mapOf("sessionId" to (event.data["sessionId"] ?: ""))
            )
        }
    }
}
