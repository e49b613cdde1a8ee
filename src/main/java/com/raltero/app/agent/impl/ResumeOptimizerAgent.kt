/*
 * Produces resume improvement advice by sending a prompt built from the user profile to
 * fetchAiSuggestion and wrapping the reply in an AgentResult under the resume key. The init block
 * registers one RECOMMEND action whose handler calls optimizeResume. plan and executeAction
 * delegate to the base class helpers collectApplicableActions and executeDeclared.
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
 * 简历优化 Agent — 基于用户画像与目标岗位，生成结构化简历优化建议。
 * 生成失败时返回失败结果。
 */
class ResumeOptimizerAgent(context: Context) : BaseAgent(
    agentId = "resume_optimizer",
    agentName = "简历优化师",
    description = "基于你的职业画像与目标岗位，诊断简历短板并给出优化建议与重写示例",
    priority = AgentPriority.MEDIUM,
    context = context
) {

    init {
        // The condition returns true for every context, and the handler ignores the action
        // argument and uses only the context.
        declareAction(
            type = AgentActionType.RECOMMEND,
            title = "简历优化建议",
            description = "诊断简历短板，给出结构化优化建议与重点模块重写示例",
            priority = AgentPriority.MEDIUM,
            condition = { true },
            handler = { _, c -> optimizeResume(c) }
        )
    }

    /** 主动入口：生成简历优化建议。 */
    suspend fun optimizeResume(context: AgentContext): AgentResult {
        return try {
            val systemPrompt = "你是擅长用数据化表达突出候选人价值的简历专家"
            // Profile entries are rendered as comma-separated key: value pairs; an empty profile
            // leaves the label line with nothing after it.
            val prompt = """
                你是资深简历优化专家。请基于以下用户画像，诊断并优化简历：
                【用户画像】${context.userProfile.entries.joinToString(", ") { "${it.key}: ${it.value}" }}
                请输出：
                1. 当前简历常见短板（3条，如量化不足、重点不突出等）
                2. 优化建议（结构、关键词、成就量化）
                3. 一段"个人优势/工作经历"重写示例（可直接使用的中文）
                4. 针对目标岗位的 3 个必含关键词
            """.trimIndent()
            val suggestion = fetchAiSuggestion(prompt, systemPrompt, "resume_optimizer")
            AgentResult(
                agentId = agentId,
                agentName = agentName,
                success = true,
                message = "优化建议已生成",
                summary = "简历优化建议",
                data = mapOf("resume" to suggestion)
            )
        } catch (e: Exception) {
            // Any exception from building the prompt or from fetchAiSuggestion becomes a failed
            // result carrying the exception message, so callers get a result rather than a throw.
            Log.w(logTag, "optimizeResume failed: ${e.message}")
            AgentResult(agentId = agentId, agentName = agentName, success = false, message = "生成失败: ${e.message}")
        }
    }

    override fun plan(context: AgentContext): List<AgentAction> = collectApplicableActions(context)
    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult = executeDeclared(action, context)
}
