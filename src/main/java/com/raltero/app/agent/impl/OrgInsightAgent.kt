/*
 * Turns the current organization's recent activities and knowledge entries into suggested actions,
 * and keeps best practices, common issues and capability counts in instance state. plan returns
 * nothing when OrganizationManager gives an empty org id. Otherwise it runs four separate checks
 * in order, and each check may add one AgentAction aimed at that org id. Because plan also writes
 * to the collections, repeated calls keep adding entries.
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
import com.raltero.app.engine.OrganizationManager

/**
 * 组织洞察 Agent：从团队活动与知识库中提取最佳实践，
 * 识别共性问题，输出团队能力地图。
 */
class OrgInsightAgent(context: Context) : BaseAgent(
    agentId = "org_agent",
    agentName = "组织洞察",
    description = "沉淀团队最佳实践、识别共性问题、输出团队能力地图",
    priority = AgentPriority.MEDIUM,
    context = context
) {
    /**
     * Grows by one entry on each plan call that finds a qualifying activity; nothing in this class
     * removes entries.
     */
    private val bestPractices = mutableListOf<TeamBestPractice>()
    private val commonIssues = mutableListOf<CommonIssue>()
    /**
     * Keyed by capability name; every plan call rewrites the same three keys, so it holds only the
     * latest counts.
     */
    private val metrics = mutableMapOf<String, TeamCapability>()

    override fun plan(context: AgentContext): List<AgentAction> {
        val actions = mutableListOf<AgentAction>()

        // 获取当前组织上下文，没有组织时跳过分析
        val currentOrgId = OrganizationManager.getCurrentOrgId()
        // An empty id ends planning before any state is touched, so the collections stay as they
        // were.
        if (currentOrgId.isEmpty()) {
            Log.d("OrgAgent", "No org context, skipping org analysis")
            return emptyList()
        }

        Log.i("OrgAgent", "Analyzing org context: $currentOrgId")

        // 1. 扫描团队活动，提取最佳实践候选
        val highEngagementActs = context.recentActivities.filter {
            // Only the first matching activity in list order is used; e.g. activities [note,
            // session_summary, visit_report] yield a practice built from the session_summary, in
            // the session category.
            it.type == "visit_report" || it.type == "session_summary"
        }.firstOrNull()?.let {
            TeamBestPractice(
                id = "bp_${System.currentTimeMillis()}",
                title = it.title,
                description = it.description,
                category = when (it.type) {
                    "visit_report" -> "客户拜访"
                    "session_summary" -> "沟通会话"
                    else -> "通用"
                },
                authorId = context.userId,
                createdAt = System.currentTimeMillis()
            )
        }

        if (highEngagementActs != null) {
            bestPractices.add(highEngagementActs)
            actions += AgentAction(
                actionId = "best_practice_${System.currentTimeMillis()}",
                agentId = agentId,
                type = AgentActionType.RECOMMEND,
                title = "发现团队最佳实践",
                description = highEngagementActs.title,
                priority = AgentPriority.MEDIUM,
                targetId = currentOrgId
            )
        }

        // 2. 识别共性问题（统计知识库中含问题关键词的条目）
        val issueKeywords = listOf("困难", "问题", "挑战", "障碍", "失败")
        // Counts entries, not keyword hits: an entry containing two of the keywords still adds 1.
        val issueCount = context.knowledgeBase.count { k ->
            issueKeywords.any { kw -> k.content.contains(kw) }
        }
        // Needs at least 3 matching entries; 3 or 4 give medium severity and 5 or more give high,
        // while the action itself is always HIGH priority.
        if (issueCount >= 3) {
            val issue = CommonIssue(
                id = "issue_${System.currentTimeMillis()}",
                description = "团队近期遇到 $issueCount 个相关问题，建议组织专题培训或经验分享",
                severity = if (issueCount >= 5) "high" else "medium",
                detectedAt = System.currentTimeMillis()
            )
            commonIssues.add(issue)
            actions += AgentAction(
                actionId = "common_issue_${System.currentTimeMillis()}",
                agentId = agentId,
                type = AgentActionType.NOTIFY,
                title = "识别到团队共性问题",
                description = issue.description,
                priority = AgentPriority.HIGH,
                targetId = currentOrgId
            )
        }

        // 3. 输出团队能力地图
        val sessionCount = context.recentActivities.count { it.type == "session_summary" }
        val reportCount = context.recentActivities.count { it.type == "visit_report" }
        // Values are raw counts from this context only: session summaries, visit reports and total
        // knowledge entries.
        val capCounts = mapOf(
            "沟通能力" to (sessionCount),
            "客户管理" to (reportCount),
            "学习能力" to context.knowledgeBase.size
        )
        capCounts.forEach { (k, v) ->
            metrics[k] = TeamCapability(k, v, System.currentTimeMillis())
        }

        // 4. 知识条数每满 10 条时提醒整理组织知识库
        if (context.knowledgeBase.isNotEmpty() && context.knowledgeBase.size % 10 == 0) {
            // Fires only at exact multiples of 10, e.g. 20 entries trigger it, while 25 or 0 do
            // not.
            actions += AgentAction(
                actionId = "org_knowledge_review_${System.currentTimeMillis()}",
                agentId = agentId,
                type = AgentActionType.RECOMMEND,
                title = "组织知识库定期整理",
                description = "组织知识库已积累 ${context.knowledgeBase.size} 条知识，建议进行分类整理和最佳实践提取",
                priority = AgentPriority.LOW,
                targetId = currentOrgId
            )
        }

        return actions
    }

    /**
     * Does no work for any action and always reports success, using the action title in the
     * message and as the summary.
     */
    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        return AgentResult(agentId, agentName, true, "组织Agent执行: ${action.title}", action.title)
    }
}
