/*
 * Builds a weekly work report by feeding recent activities and knowledge titles from the
 * AgentContext into an AI prompt, then deposits the result as a dated note. Its single declared
 * action is applicable only when the current calendar day is Friday. plan and executeAction hand
 * action selection and dispatch to the base class. generateWeeklyReport is public, so it can also
 * be invoked directly, bypassing the day check.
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
import com.raltero.app.agent.KnowledgeToDeposit
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class WeeklyReportAgent(context: Context) : BaseAgent(
    "weekly_report", "周报助手",
    "汇总本周会话、待办与知识沉淀，一键生成结构化的工作周报",
    AgentPriority.LOW, context
) {
    init {
        declareAction(
            type = AgentActionType.CREATE_TASK,
            title = "生成本周工作周报",
            description = "汇总本周会话、待办与知识沉淀，生成结构化工作周报",
            priority = AgentPriority.LOW,
            condition = { _ ->
                // Day of week: Calendar.DAY_OF_WEEK — Calendar.FRIDAY == 6
                val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                dayOfWeek == Calendar.FRIDAY  // 周五触发
            },
            handler = { _, agentCtx ->
                generateWeeklyReport(agentCtx)
            }
        )
    }

    override fun plan(context: AgentContext): List<AgentAction> = collectApplicableActions(context)
    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        return executeDeclared(action, context)
    }

    suspend fun generateWeeklyReport(context: AgentContext): AgentResult {
        return try {
            // At most 30 activities and 20 knowledge titles go into the prompt. Empty lists
            // produce empty sections, but the request is still made.
            val activitySummary = context.recentActivities.take(30).joinToString("\n") {
                "- [${it.type}] ${it.title}：${it.description}"
            }
            val knowledgeSummary = context.knowledgeBase.take(20).joinToString("\n") {
                "- ${it.title}"
            }

            val prompt = """
                请基于以下本周工作线索，生成一份结构化的工作周报：
                【近期活动】
                $activitySummary
                【知识沉淀】
                $knowledgeSummary

                请包含：
                1. 本周工作概览（3-5条要点）
                2. 关键成果与进展
                3. 问题与风险
                4. 下周计划
                用专业、简洁的中文，可直接粘贴到汇报工具。
            """.trimIndent()

            val report = fetchAiSuggestion(prompt, systemPrompt = "你是善于归纳总结的职场助理", logTag = "weekly_report")
            // The note title carries today's date as yyyy-MM-dd, while the sessionId tag appends
            // the current epoch milliseconds. Two runs on the same day therefore share a title but
            // get distinct session ids.
            AgentResult(
                agentId = agentId, agentName = agentName, success = true,
                message = "周报已生成",
                summary = "本周工作周报",
                data = mapOf("report" to report),
                knowledgeToDeposit = listOf(
                    KnowledgeToDeposit(
                        title = "工作周报 - " + SimpleDateFormat("yyyy-MM-dd").format(Date()),
                        content = "# 工作周报\n\n" + report,
                        type = SedimentationBus.SedimentType.CUSTOM_NOTE,
                        tags = SedimentTags(scene = "周报", sessionId = "weekly_report_" + System.currentTimeMillis())
                    )
                )
            )
        } catch (e: Exception) {
            // Failures are logged and returned as an unsuccessful result carrying the exception
            // message.
            Log.w(logTag, "generateWeeklyReport failed: " + e.message)
            AgentResult(agentId, agentName, false, "生成失败: " + e.message)
        }
    }
}
