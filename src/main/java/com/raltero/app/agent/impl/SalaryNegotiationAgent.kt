/*
 * Builds a salary negotiation prompt from the user profile, sends it through fetchAiSuggestion and
 * returns the reply under the strategy key of a successful AgentResult. The init block registers a
 * single RECOMMEND action whose condition accepts every context and whose handler calls
 * negotiationStrategy. plan and executeAction delegate to the base class helpers
 * collectApplicableActions and executeDeclared.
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
 * 薪资谈判顾问 Agent — 基于用户画像与价值贡献，给出可落地的薪资谈判策略。
 */
class SalaryNegotiationAgent(context: Context) : BaseAgent(
    agentId = "salary_negotiation",
    agentName = "薪资谈判顾问",
    description = "基于你的职业画像与价值贡献，生成薪资谈判策略、话术与底线建议",
    priority = AgentPriority.MEDIUM,
    context = context
) {

    init {
        // The handler discards the action and passes just the context, so the output depends only
        // on the context handed in.
        declareAction(
            type = AgentActionType.RECOMMEND,
            title = "薪资谈判策略",
            description = "生成谈薪策略、开场话术、底线区间与应对压价的技巧",
            priority = AgentPriority.MEDIUM,
            condition = { true },
            handler = { _, c -> negotiationStrategy(c) }
        )
    }

    /** 主动入口：输出谈薪策略。 */
    suspend fun negotiationStrategy(context: AgentContext): AgentResult {
        return try {
            val systemPrompt = "你是善于帮候选人争取合理薪酬的谈判顾问"
            // Only userProfile is read from the context; its entries appear as key: value pairs
            // joined by commas inside the prompt.
            val prompt = """
                你是资深薪酬谈判顾问。请基于以下用户画像，生成可落地的薪资谈判方案：
                【用户画像】${context.userProfile.entries.joinToString(", ") { "${it.key}: ${it.value}" }}
                请输出：
                1. 价值盘点：用户可用来谈薪的核心筹码（3条）
                2. 谈判目标与底线区间（期望/可接受/底线）
                3. 开场话术（具体可说的中文）
                4. 应对压价的 3 个技巧
                5. 谈判节奏与时机建议
            """.trimIndent()
            val strategy = fetchAiSuggestion(prompt, systemPrompt, "salary_negotiation")
            AgentResult(
                agentId = agentId,
                agentName = agentName,
                success = true,
                message = "谈判策略已生成",
                summary = "薪资谈判策略",
                data = mapOf("strategy" to strategy)
            )
        } catch (e: Exception) {
            // Failures are logged at warning level and returned with success false and without the
            // strategy entry, so the caller must check success before reading strategy.
            Log.w(logTag, "negotiationStrategy failed: ${e.message}")
            AgentResult(agentId = agentId, agentName = agentName, success = false, message = "生成失败: ${e.message}")
        }
    }

    override fun plan(context: AgentContext): List<AgentAction> = collectApplicableActions(context)
    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult = executeDeclared(action, context)
}
