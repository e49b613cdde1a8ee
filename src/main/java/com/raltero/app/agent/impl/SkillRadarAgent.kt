package com.raltero.app.agent.impl

import android.content.Context
import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentActionType
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentPriority
import com.raltero.app.agent.AgentResult
import com.raltero.app.agent.BaseAgent

class SkillRadarAgent(context: Context) : BaseAgent(
    "skill_radar", "技能雷达", "识别你在各领域的能力短板，推送针对性提升建议",
    AgentPriority.LOW, context
) {
    init {
        declareAction(
            actionType = AgentActionType.CREATE_TASK,
            title = "评估技能短板",
            description = "结合个人画像与知识沉淀评估能力短板",
            priority = AgentPriority.LOW,
            // Needs either a profile or some deposited knowledge to assess against
            guard = { ctx -> ctx.userProfile.isNotEmpty() || ctx.knowledgeBase.isNotEmpty() },
            executor = { _, agentCtx ->
                assessSkillGaps(agentCtx)
            }
        )
        // Unlike the assessment, this one needs a non-empty profile, because knowledge alone gives
        // it nothing to send.
        declareAction(
            actionType = AgentActionType.CREATE_TASK,
            title = "推荐提升建议",
            description = "根据个人画像推送针对性提升建议",
            priority = AgentPriority.LOW,
            guard = { ctx -> ctx.userProfile.isNotEmpty() },
            executor = { _, agentCtx ->
                recommendImprovements(agentCtx)
            }
        )
    }

    override fun plan(context: AgentContext): List<AgentAction> = collectApplicableActions(context)
    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        return executeDeclared(action, context)
    }

    suspend fun assessSkillGaps(context: AgentContext): AgentResult {
        // The whole knowledge base goes into the prompt with no cap, so the prompt grows with it.
        val knowledge = context.knowledgeBase.joinToString("\n") { "- ${it.title}" }
        // Default ", " separator, e.g. "role=dev, level=3".
        val profile = context.userProfile.entries.joinToString { "${it.key}=${it.value}" }
        return AgentResult(agentId, agentName, true,
            fetchAiSuggestion("Profile: $profile\nKnowledge:\n$knowledge", logTag = "skill_radar"))
    }

    suspend fun recommendImprovements(context: AgentContext): AgentResult {
        // Map.toString, e.g. "{role=dev, level=3}", which is braced unlike the assessment's
        // format.
        val profile = context.userProfile.toString()
        return AgentResult(agentId, agentName, true,
            fetchAiSuggestion("Profile: $profile", logTag = "skill_radar"))
    }
}
