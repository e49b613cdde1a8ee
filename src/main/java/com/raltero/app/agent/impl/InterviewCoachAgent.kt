/*
 * Offers one interview-practice action that asks the AI for mock interview questions built from
 * the user's profile. The init block declares the action with its handler, plan hands off to
 * collectApplicableActions, and executeAction hands off to executeDeclared. mockInterview builds
 * the prompt and calls fetchAiSuggestion, and it turns any exception into a failed AgentResult
 * instead of throwing.
 */
package com.raltero.app.agent.impl

import android.content.Context
import android.util.Log

import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentActionType
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentPriority
import com.raltero.app.agent.AgentResult
import com.raltero.app.agent.BaseAgent

/**
 * 面试模拟 Agent —— 帮用户从容应对面试
 *
 * 核心能力：
 * 1. 根据用户画像 → 设计模拟面试题
 * 2. 识别需要重点准备的弱点类问题 → 给应对建议
 * 3. 给回答思路要点
 */
class InterviewCoachAgent(context: Context) : BaseAgent(
    agentId = "interview_coach",
    agentName = "面试教练",
    description = "根据目标岗位与你的职业画像，生成模拟面试问题与回答思路，助你从容应对面试",
    priority = AgentPriority.MEDIUM,
    context = context
) {

    /**
     * The `{ true }` predicate puts no condition on the action. The handler ignores its first
     * argument and calls mockInterview with the agent context.
     */
    init {
        // 声明生成模拟面试问题 action
        declareAction(AgentActionType.RECOMMEND, "模拟面试演练", "生成针对你目标岗位的模拟面试问题及回答要点", AgentPriority.MEDIUM,
            { true },
            handler = { _, ctx -> mockInterview(ctx) })
    }

    /**
     * 生成针对用户目标岗位的模拟面试问题
     *
     * 从用户画像读取信息，
     * 通过 AI 生成 8 道高频面试问题 + 回答思路 + 1 道需重点准备的弱点类问题
     */
    suspend fun mockInterview(context: AgentContext): AgentResult {
        return try {
            // Each profile entry becomes "key: value", joined with ", ". For example, {role=PM,
            // years=3} gives "role: PM, years: 3". An empty map leaves the profile section of the
            // prompt blank, but the prompt is still sent.
            val profile = context.userProfile.entries.joinToString(", ") { "${it.key}: ${it.value}" }
            val prompt = """
                你是资深面试教练。请基于以下用户画像，设计一场模拟面试：
                【用户画像】$profile
                请输出：
                1. 8道高频面试问题（含行为面试与专业面试）
                2. 每题的考察点
                3. 回答思路要点
                4. 1个需要用户重点准备的"弱点类"问题及应对建议
            """.trimIndent()
            // Any exception thrown here, including from the AI call, is caught below and becomes a
            // failed result.
            val interview = fetchAiSuggestion(prompt, "你是专业的面试教练，善于设计真实面试场景", agentId)
            // The raw AI text is returned in the data map under "interview".
            AgentResult(agentId, agentName, true, "模拟面试已生成", "模拟面试演练", mapOf("interview" to interview))
        } catch (e: Exception) {
            // The log records only the exception message, not the stack trace. The same message
            // also appears in the failure result.
            Log.w(tag, "mockInterview failed: ${e.message}")
            AgentResult(agentId, agentName, false, "生成失败: ${e.message}")
        }
    }

    // 通过 BaseAgent Action 路由分发

    override fun plan(context: AgentContext): List<AgentAction> {
        return collectApplicableActions(context)
    }

    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        return executeDeclared(action, context)
    }
}
