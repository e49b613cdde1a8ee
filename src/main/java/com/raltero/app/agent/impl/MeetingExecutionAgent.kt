package com.raltero.app.agent.impl

import android.content.Context
import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentActionType
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentPriority
import com.raltero.app.agent.AgentResult
import com.raltero.app.agent.BaseAgent
import com.raltero.app.data.Todo

/**
 * 会议执行Agent
 * 
 * 核心功能：
 * 1. 【截止日期跟踪】→ 提醒24小时内到期及已过期的待办
 * 2. 【会议记录处理】→ 借助AI提取会议要点与待办
 * 3. 【周总结】→ 统计本周会议与待办完成率并生成总结
 */
class MeetingExecutionAgent(context: Context) : BaseAgent(
    agentId = "meeting_execution",
    agentName = "会议执行助手",
    description = "自动记录会议、提取待办、跟踪执行、提醒deadline，让会议决议100%落地",
    priority = AgentPriority.HIGH,
    context = context
) {
    
    private val todos = mutableListOf<Todo>()
    private val meetingRecords = mutableListOf<MeetingRecord>()
    
    
    /**
     * The four checks below do not depend on each other, so one call returns between zero and four
     * actions, in the order upcoming, overdue, meetings, weekly.
     */
    override fun plan(context: AgentContext): List<AgentAction> {
        val actions = mutableListOf<AgentAction>()
        val now = System.currentTimeMillis()
        
        // 检查即将到期的待办
        val upcomingTodos = todos.filter { 
            // The window is open at both ends. With now = 1,000,000, a due date of 4,600,000
            // counts as upcoming, while a due date equal to now is neither upcoming nor overdue.
            // The span 24 * 60 * 60 * 1000 = 86,400,000 is computed as an Int and then added to
            // the Long now.
            it.dueDate != null && 
            it.dueDate!! > now && 
            it.dueDate!! < now + 24 * 60 * 60 * 1000  // 24小时内到期
        }
        
        if (upcomingTodos.isNotEmpty()) {
            actions.add(AgentAction(
                type = AgentActionType.REMIND,
                title = "${upcomingTodos.size} 项待办即将到期",
                description = "这些待办将在24小时内到期，请及时处理",
                priority = AgentPriority.CRITICAL,
                params = mapOf("todos" to upcomingTodos.map { it.id })
            ))
        }
        
        // 检查过期待办
        val overdueTodos = todos.filter { 
            it.dueDate != null && 
            it.dueDate!! < now && 
            it.status != "completed"
        }
        
        if (overdueTodos.isNotEmpty()) {
            actions.add(AgentAction(
                type = AgentActionType.NOTIFY,
                title = "${overdueTodos.size} 项待办已过期",
                description = "这些待办已超过截止时间，请尽快处理或更新状态",
                priority = AgentPriority.HIGH
            ))
        }
        
        // 处理未处理的会议记录
        val unprocessedMeetings = meetingRecords.filter { !it.processed }
        // A record stays in this count until processMeetingRecords sets processed, so a record
        // whose extraction failed is offered again on the next plan.
        if (unprocessedMeetings.isNotEmpty()) {
            actions.add(AgentAction(
                type = AgentActionType.ANALYZE,
                title = "${unprocessedMeetings.size} 场会议待处理",
                description = "自动提取会议要点、待办事项、生成会议纪要",
                priority = AgentPriority.MEDIUM
            ))
        }
        
        // 检查本周会议总结
        val now2 = java.util.Calendar.getInstance()
        val currentDayOfWeek = now2.get(java.util.Calendar.DAY_OF_WEEK)
        // Calendar.getInstance uses the device's default time zone, so the Friday window from
        // 16:00 to 23:59 is in local time, and every plan call inside that window adds the summary
        // action again.
        val currentHour = now2.get(java.util.Calendar.HOUR_OF_DAY)
        
        // 如果是周五下午，生成周总结
        if (currentDayOfWeek == java.util.Calendar.FRIDAY && currentHour >= 16) {
            actions.add(AgentAction(
                type = AgentActionType.RECOMMEND,
                title = "本周会议总结",
                description = "汇总本周会议成果、待办完成情况、未决事项",
                priority = AgentPriority.LOW
            ))
        }
        
        return actions
    }
    
    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        return when (action.type) {
            AgentActionType.REMIND,
            AgentActionType.NOTIFY -> {
                // 发送会议提醒
                val pendingTodos = todos.filter { it.status != "completed" }
                AgentResult(
                    agentId = agentId,
                    agentName = agentName,
                    success = true,
                    message = "已发送提醒",
                    summary = "会议提醒已发送",
                    data = mapOf("todos" to pendingTodos)
                )
            }
            AgentActionType.ANALYZE -> {
                // 处理会议记录
                processMeetingRecords()
            }
            AgentActionType.RECOMMEND -> {
                // 生成周总结
                generateWeeklySummary()
            }
            else -> AgentResult(
                agentId = agentId,
                agentName = agentName,
                success = false,
                message = "未知动作: ${action.type}",
                summary = "未知动作"
            )
        }
    }
    
    /**
     * Runs the base initialization first and then clears both lists on the IO dispatcher; it
     * returns true whatever super.initialize returned.
     */
    override suspend fun initialize(context: AgentContext): Boolean {
        super.initialize(context)
        // Reset in-memory data in background
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            todos.clear()
            meetingRecords.clear()
        }
        return true
    }
    
    /**
     * 生成周总结
     */
    private suspend fun generateWeeklySummary(): AgentResult {
        val now = java.util.Calendar.getInstance()
        // Setting MONDAY moves within the Calendar's current week, whose first day is set to
        // Monday. MILLISECOND is not reset, so weekStart keeps the current millisecond part.
        now.firstDayOfWeek = java.util.Calendar.MONDAY
        now.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY)
        now.set(java.util.Calendar.HOUR_OF_DAY, 0)
        now.set(java.util.Calendar.MINUTE, 0)
        now.set(java.util.Calendar.SECOND, 0)
        
        // Because the filters below use a strict >, a record created at exactly weekStart is left
        // out of this week.
        val weekStart = now.timeInMillis
        
        // 本周会议
        val thisWeekMeetings = meetingRecords.filter { it.createdAt > weekStart }
        
        // 本周待办完成情况
        val thisWeekTodos = todos.filter { it.createdAt > weekStart }
        val completedTodos = thisWeekTodos.filter { it.status == "completed" }
        
        val totalMeetings = thisWeekMeetings.size
        val totalTodos = thisWeekTodos.size
        val completedCount = completedTodos.size
        val completionRate = if (thisWeekTodos.isNotEmpty()) completedTodos.size * 100 / thisWeekTodos.size else 0
        
        val prompt = """
            请生成本周会议总结：
            - 本周会议：$totalMeetings 场
            - 新增待办：$totalTodos 项
            - 已完成：$completedCount 项
            - 完成率：$completionRate%

            请包含：
            1. 本周会议概览
            2. 重要决议汇总
            3. 待办完成情况
            4. 未决事项和风险
            5. 下周重点建议
        """.trimIndent()
        
        val summary = fetchAiSuggestion(
            prompt,
            "你是专业的项目管理和会议总结专家",
            "meeting_summary"
        )
        
        // Nothing here catches an exception from fetchAiSuggestion, unlike in
        // processMeetingRecords; whatever text it returns is reported as a success.
        return AgentResult(
            success = true,
            message = "周总结生成完成",
            data = mapOf("summary" to summary)
        )
    }
    
    /**
     * 处理会议记录
     */
    private suspend fun processMeetingRecords(): AgentResult {
        // The pending records are copied into a separate list before the loop, so setting
        // processed inside the loop does not change what it iterates over.
        val unprocessed = meetingRecords.filter { !it.processed }
        
        if (unprocessed.isEmpty()) {
            return AgentResult(
                success = true,
                message = "没有待处理的会议记录"
            )
        }
        
        var processedCount = 0
        for (meeting in unprocessed) {
            // Each meeting has its own try, so one failed extraction is logged and skipped while
            // the rest go on. The failed record keeps processed = false and its summary unchanged.
            try {
                // 使用AI提取会议要点和待办
                val prompt = """
                    请从以下会议记录中提取：
                    1. 要点总结
                    2. 待办事项（包含负责人和截止日期）
                    3. 重要决议
                    4. 行动项
                    
                    会议记录：
                    ${meeting.transcript}
                """.trimIndent()
                
                val extracted = fetchAiSuggestion(
                    prompt,
                    "你是专业的会议纪要整理专家",
                    "meeting_extract"
                )
                // Summary and processed are assigned only after fetchAiSuggestion returns, so any
                // record marked processed here has the returned text stored.
                meeting.summary = extracted
                meeting.processed = true
                processedCount++
            } catch (e: Exception) {
                android.util.Log.e(logTag, "Failed to process meeting ${meeting.id}", e)
            }
        }
        
        // Success is true even when some meetings failed. With 3 pending and one throwing, the
        // message reads 已处理 2 场会议.
        return AgentResult(
            success = true,
            message = "已处理 $processedCount 场会议",
            summary = "已处理 $processedCount 场会议",
            data = mapOf("processedCount" to processedCount),
            nextActions = emptyList()
        )
    }
}
