/*
 * Turns a user's career profile and stored knowledge into an AI-written skill radar, and then into
 * learning paths for the weakest areas. Both declared actions run through the base class: plan
 * collects the applicable ones and executeAction dispatches to the matching handler. The
 * assessment publishes its output to the Blackboard under skill_radar_<userId>, and the
 * recommendation step reads that same key back. Recommendations therefore only carry radar data
 * once an assessment for that user has run.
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
import com.raltero.app.agent.Blackboard
import com.raltero.app.agent.KnowledgeToDeposit
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus.SedimentType

/**
 * SkillRadarAgent — 技能雷达Agent
 *
 * 基于用户职业画像与知识沉淀，量化能力差距，绘制技能雷达并给出成长规划。
 * 工作流：① 读职业画像与知识 → ② 评估6维能力短板 → ③ 生成雷达与提升建议。
 */
class SkillRadarAgent(context: Context) : BaseAgent(
    agentId = "skill_radar",
    agentName = "技能雷达",
    description = "基于你的职业画像与知识沉淀，量化能力差距，绘制技能雷达并反哺成长规划",
    priority = AgentPriority.MEDIUM,
    context = context
) {
    /**
     * Registers both actions with the base class; each handler ignores the action argument and
     * works only from the AgentContext.
     */
    init {
        declareAction(
            AgentActionType.ANALYZE, "技能差距评估",
            "分析你的职业目标与现有知识，识别能力短板并绘制技能雷达",
            priority = AgentPriority.MEDIUM,
            inputSchema = { mapOf("userId" to "current_user", "jobDescription" to "") }
        ) { _, ctx -> assessSkillGaps(ctx) }

        declareAction(
            AgentActionType.RECOMMEND, "能力提升建议",
            "针对识别出的能力短板，给出可执行的学习路径建议",
            priority = AgentPriority.LOW,
            inputSchema = { mapOf("userId" to "current_user") }
        ) { _, ctx -> recommendImprovements(ctx) }
    }

    override fun plan(context: AgentContext): List<AgentAction> =
        collectApplicableActions(context)

    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult =
        executeDeclared(action, context)

    private suspend fun assessSkillGaps(context: AgentContext): AgentResult {
        return try {
            // The prompt size is bounded: only the first 20 knowledge entries are included, each
            // with at most 150 characters of content. The profile is flattened into
            // comma-separated key: value pairs, so an empty profile yields an empty line.
            val prompt = """
                你是职业能力与技能评估专家。基于以下信息，量化用户的能力差距并绘制技能雷达：
                【职业画像】${context.userProfile.entries.joinToString(", ") { "${it.key}: ${it.value}" }}
                【已有知识沉淀（前20条）】
                ${context.knowledgeBase.take(20).joinToString("\n") { "#${it.title}: ${it.content.take(150)}" }}

                请输出：
                1. radar：6个核心能力维度及评分(0-100)，维度必须包含：专业知识、沟通表达、客户经营、学习成长、执行落地、行业洞察
                2. gaps：最薄弱的3个能力维度及具体差距描述
                3. summary：一句话总结
            """.trimIndent()
            val result = fetchAiSuggestion(prompt,
                "你是严谨的职业能力评估专家，输出结构化分析", "skill_radar")
            // Publishes the raw AI text under the key that recommendImprovements later reads,
            // tagged with the user id.
            Blackboard.write(agentId, "skill_radar_${context.userId}", result,
                listOf("skill_radar", "ability", context.userId))
            AgentResult(agentId, agentName, true, "技能雷达已生成", "技能雷达评估完成",
                knowledgeToDeposit = listOf(KnowledgeToDeposit("技能雷达评估 - ${context.userId}",
                    "# 技能雷达评估\n\n$result", SedimentType.ABILITY_SCORE,
                    tags = SedimentTags(ability = "skill_radar", knowledgePoint = "skill_radar_${context.userId}"))))
        } catch (e: Exception) {
            // Any exception, including one from the AI call, is logged and turned into a failed
            // result instead of propagating to the caller.
            Log.w(tag, "assessSkillGaps failed: ${e.message}")
            AgentResult(agentId, agentName, false, "评估失败: ${e.message}")
        }
    }

    private suspend fun recommendImprovements(context: AgentContext): AgentResult {
        return try {
            // A missing entry and a value that is not a BlackboardEntry both leave radar as an
            // empty string. The prompt is still sent in that case, just without any radar content.
            val radarEntry = Blackboard.entries["skill_radar_${context.userId}"] as? com.raltero.app.agent.BlackboardEntry
            val radar = radarEntry?.value?.toString() ?: ""
            val prompt = """
                基于以下技能雷达结果，为最薄弱的3个能力维度分别给出可执行的学习提升路径
                （每维度：入门→进阶→精通，含推荐资源与预计时长）：
                $radar
            """.trimIndent()
            val result = fetchAiSuggestion(prompt, "你是善于规划学习路径的成长教练", "skill_radar_improve")
            AgentResult(agentId, agentName, true, "提升建议已生成", "能力提升建议",
                mapOf("improve" to result))
        } catch (e: Exception) {
            Log.w(tag, "recommendImprovements failed: ${e.message}")
            AgentResult(agentId, agentName, false, "建议生成失败: ${e.message}")
        }
    }
}
