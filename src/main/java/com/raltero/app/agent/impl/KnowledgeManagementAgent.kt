/*
 * Tracks review times, item categories and knowledge gaps in three in-memory collections, which
 * initialize empties. plan reads these collections and the current weekday and returns up to three
 * actions: REMIND when reviews are due, RECOMMEND on Mondays, and NOTIFY when there are gaps.
 * executeAction sends each action type to a handler, and it also accepts ANALYZE, which plan never
 * produces. Most handlers build a prompt and return the text from fetchAiSuggestion in the result
 * data.
 */
package com.raltero.app.agent.impl

import android.content.Context

import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentActionType
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentPriority
import com.raltero.app.agent.AgentResult
import com.raltero.app.agent.BaseAgent

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 知识管理助手 Agent —— 复习提醒、自动分类、周报与盲区学习推荐
 *
 * 核心能力：自动分类新知识、间隔重复复习提醒、知识盲区学习推荐
 */
class KnowledgeManagementAgent(context: Context) : BaseAgent(
    agentId = "knowledge_management",
    agentName = "知识管理助手",
    description = "自动管理你的知识库，分类、关联、复习提醒、主动推荐，让知识真正用起来",
    priority = AgentPriority.HIGH,
    context = context
) {
    /**
     * Maps an item key to its last review time in epoch milliseconds. findDueReviews compares
     * these times against System.currentTimeMillis.
     */
    private val lastReviewed = mutableMapOf<String, Long>()
    /**
     * generateWeeklyReport writes each entry as value first, then key.
     */
    private val categories = mutableMapOf<String, String>()
    /**
     * When this list is non-empty, plan adds the NOTIFY action, and recommendLearningForGaps joins
     * the entries with ", " into its prompt.
     */
    private val gaps = mutableListOf<String>()

    override fun plan(context: AgentContext): List<AgentAction> {
        val actions = mutableListOf<AgentAction>()

        // 1. 检查是否有需要复习的知识
        val due = findDueReviews()
        if (due.isNotEmpty()) {
            actions.add(AgentAction(
                type = AgentActionType.REMIND,
                title = "${due.size} 条知识需要复习",
                description = "基于遗忘曲线，这些知识即将被遗忘，现在复习效果最佳",
                priority = AgentPriority.HIGH,
                params = mapOf("count" to due.size)
            ))
        }

        // 2. 每周一生成知识周报
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            actions.add(AgentAction(
                type = AgentActionType.RECOMMEND,
                title = "本周知识周报",
                description = "总结本周新增知识、复习情况、知识盲区",
                priority = AgentPriority.LOW
            ))
        }

        // 3. 检查知识体系中的缺口
        if (gaps.isNotEmpty()) {
            actions.add(AgentAction(
                type = AgentActionType.NOTIFY,
                title = "发现 ${gaps.size} 个知识盲区",
                description = "基于你的知识结构分析，推荐学习这些领域的内容",
                priority = AgentPriority.MEDIUM
            ))
        }

        return actions
    }

    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        // Any type without its own branch returns a failed result that names the type.
        return when (action.type) {
            AgentActionType.REMIND -> {
                AgentResult(agentId, agentName, true, "已发送复习提醒", "复习提醒已发送",
                    mapOf("dueReviews" to findDueReviews()))
            }
            AgentActionType.ANALYZE -> classifyNewKnowledge(context)
            AgentActionType.RECOMMEND -> generateWeeklyReport(context)
            AgentActionType.NOTIFY -> recommendLearningForGaps()
            else -> AgentResult(agentId, agentName, false, "未知动作: ${action.type}", "未知动作")
        }
    }

    override suspend fun initialize(context: AgentContext): Boolean {
        // The Boolean returned by the base initialize is ignored, and this method always returns
        // true.
        super.initialize(context)
        // Everything collected earlier is thrown away on each initialize, so review timestamps,
        // categories and gaps start empty.
        withContext(Dispatchers.IO) {
            lastReviewed.clear()
            categories.clear()
            gaps.clear()
        }
        return true
    }

    /**
     * 自动分类新知识并打标签
     */
    suspend fun classifyNewKnowledge(context: AgentContext): AgentResult {
        return try {
            // Only the first recent activity is classified. If there are none, the prompt gets the
            // placeholder text instead.
            val recentKnowledge = context.recentActivities.firstOrNull()

            val prompt = """
                请对以下新知识进行分类和打标签：
                知识内容：${recentKnowledge ?: "暂无"}

                请输出：
                1. category: 主要分类
                2. tags: 相关标签（3-5个）
                3. summary: 内容摘要
                4. relatedKnowledge: 相关知识推荐
            """.trimIndent()

            val result = fetchAiSuggestion(prompt, "你是专业的知识管理专家", "knowledge_classify")
            AgentResult(success = true, message = "知识分类完成", data = mapOf("result" to result))
        } catch (e: Exception) {
            AgentResult(success = false, message = "分类失败: ${e.message}")
        }
    }

    /**
     * 生成知识周报
     */
    suspend fun generateWeeklyReport(context: AgentContext): AgentResult {
        // The whole knowledge base size goes on the new-knowledge line. reviewedThisWeek counts
        // every tracked item, with no date filter.
        val totalKnowledge = context.knowledgeBase.size
        val reviewedThisWeek = lastReviewed.size
        val categoryCounts = categories.entries.joinToString(", ") { "${it.value}: ${it.key}" }

        val prompt = """
            请生成本周知识管理周报：
            - 新增知识：$totalKnowledge 条
            - 已复习：$reviewedThisWeek 条
            - 知识分类：$categoryCounts

            请包含：
            1. 本周知识概览
            2. 重点知识推荐
            3. 复习情况分析
            4. 下周学习建议
        """.trimIndent()

        // This method has no try/catch, so an exception from the AI call reaches whoever called
        // executeAction.
        val report = fetchAiSuggestion(prompt, "你是专业的知识管理分析师", "knowledge_report")
        return AgentResult(success = true, message = "周报生成完成", data = mapOf("report" to report))
    }

    /**
     * 查找需要复习的知识
     */
    fun findDueReviews(): ArrayList<String> {
        val now = System.currentTimeMillis()
        return lastReviewed.filter { (_, timestamp) ->
            val daysDiff = TimeUnit.MILLISECONDS.toDays(now - timestamp)
            // toDays truncates, and an item is due only when the day count exactly equals one of
            // the intervals. For example, 7 days 5 hours gives 7, which matches, so the item is
            // due. At 8 days nothing matches until day 15. A future timestamp gives a negative
            // count and is never due.
            REVIEW_INTERVALS.any { interval -> daysDiff == interval.toLong() }
        }.keys.toCollection(ArrayList())
    }

    /**
     * 推荐学习以填补知识缺口
     */
    suspend fun recommendLearningForGaps(): AgentResult {
        // plan adds NOTIFY only when gaps is non-empty. An action passed in from outside with an
        // empty list still sends a prompt with nothing after the colon.
        val prompt = """
            用户存在以下知识盲区：${gaps.joinToString(", ")}
            请为每个盲区推荐：
            1. 学习路径（从入门到精通）
            2. 推荐资源（书籍、课程、文章）
            3. 实践建议
            4. 预期学习时间
        """.trimIndent()

        val recommendation = fetchAiSuggestion(prompt, "你是专业的学习规划师", "knowledge_gap")
        return AgentResult(success = true, message = "学习推荐生成完成", data = mapOf("recommendation" to recommendation))
    }

    companion object {
        /**
         * Day offsets since the last review that make an item due. They are matched exactly, not
         * used as minimum thresholds.
         */
        private val REVIEW_INTERVALS = listOf(1, 2, 4, 7, 15, 30)
    }
}
