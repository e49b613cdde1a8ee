/*
 * Turns one local flag and two bus events into reminders. The weekly reminder is declared once in
 * init and runs through the base class's declared-action path, because plan and executeAction only
 * delegate to collectApplicableActions and executeDeclared. The bus handlers skip planning and
 * invoke nudge objects directly.
 */
package com.raltero.app.agent.impl

import android.content.Context
import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentActionType
import com.raltero.app.agent.AgentBus
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentPriority
import com.raltero.app.agent.AgentResult
import com.raltero.app.agent.BaseAgent

class NudgeAgent(context: Context) : BaseAgent(
    agentId = "nudge",
    agentName = "主动推送助手",
    description = "基于会话结束、错题、知识老化等信号，主动推送复习、面试准备与待办提醒",
    priority = AgentPriority.HIGH,
    context = context
) {

    init {
        // The condition matches only a Boolean true stored under weekly_reminder; a missing key or
        // a string value leaves the action out.
        declareAction(
            AgentActionType.REMIND,
            "每周学习复盘提醒",
            "新的一周开始，回顾上周知识与待办，保持成长节奏",
            AgentPriority.MEDIUM,
            condition = { ctx -> ctx.localData["weekly_reminder"] == true },
            handler = { _, ctx ->
                AgentResult(
                    agentId = agentId,
                    agentName = agentName,
                    success = true,
                    message = "已发送每周提醒",
                    summary = "每周学习复盘提醒已生成"
                )
            }
        )
    }

    override fun plan(context: AgentContext): List<AgentAction> {
        return collectApplicableActions(context)
    }

    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        return executeDeclared(action, context)
    }

    override fun subscribeToMessages() {
        super.subscribeToMessages()
        
        // 订阅会话结束事件
        AgentBus.subscribe(AgentBus.EventType.SESSION_ENDED) { message ->
            val sessionId = message.data["sessionId"] as? String ?: ""
            if (sessionId.isNotEmpty()) {
                // A new nudge object is built for each event. A missing or non-String sessionId
                // becomes an empty string and the event is dropped.
                SessionReviewNudge(this)(message)
            }
        }
        
        // 订阅错题事件
        AgentBus.subscribe(AgentBus.EventType.QUIZ_WRONG) { message ->
            val wrongCount = message.data["wrongCount"] as? Int ?: 0
            if (wrongCount > 0) {
                // wrongCount must arrive as an Int; any other type, such as Long, falls back to 0
                // and no nudge runs.
                WrongAnswerNudge(this)(message)
            }
        }
    }
}
