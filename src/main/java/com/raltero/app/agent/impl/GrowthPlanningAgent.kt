/*
 * Acts as a weekly-learning agent that keeps a career goal, a deadline, the current weekly plan
 * and a private in-memory list of weekly progress records. plan() reads that state and the local
 * clock to propose actions, and executeAction() sends each proposal by type to plan generation,
 * the weekly review, a pace recommendation or a plain reminder result. Plans and reviews come from
 * fetchAiSuggestion text: parseAiPlan turns model output into a plan, and savePlan stores goal,
 * deadline and plan in SharedPreferences. initialize() reads those values back through
 * parseSavedPlan, while progressHistory is neither written nor read by either.
 */
package com.raltero.app.agent.impl

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.agent.AgentAction
import com.raltero.app.agent.AgentActionType
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentPriority
import com.raltero.app.agent.AgentResult
import com.raltero.app.agent.BaseAgent
import com.raltero.app.agent.KnowledgeToDeposit
import com.raltero.app.engine.SedimentTags
import com.raltero.app.engine.SedimentationBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 成长规划助手Agent
 *
 * 核心能力：
 * 1. 整合用户画像数据，生成个性化学习路径
 * 2. 制定周计划
 * 3. 跟踪学习进度，动态调整计划
 * 4. 检测学习状态，主动给出调整建议
 * 5. 生成学习复盘报告，记录成长轨迹
 */
class GrowthPlanningAgent(context: Context) : BaseAgent(
    agentId = "growth_planning",
    agentName = "成长规划助手",
    description = "基于你的职业目标和能力画像，自动生成个性化学习路径和周计划，主动提醒执行",
    priority = AgentPriority.HIGH,
    context = context
) {
    // 职业目标
    var careerGoal: String = ""

    // 目标截止时间
    var targetDeadline: Long = 0L

    // 当前周计划
    var currentPlan: WeeklyLearningPlan? = null

    // 学习进度历史
    private val progressHistory = mutableListOf<LearningProgress>()

    /**
     * Checks run in a fixed order and each adds at most one action, so a single call can return
     * several actions. Example: on Sunday at 21:00 with an expired plan and three tasks dated
     * today, one of them done, the result is a plan-creation action, a reminder for 2 tasks and a
     * review action. A blank goal short-circuits everything else.
     */
    override fun plan(context: AgentContext): List<AgentAction> {
        val actions = mutableListOf<AgentAction>()

        // 如果没有设定职业目标，优先提醒设定
        if (careerGoal.isBlank()) {
            actions.add(AgentAction(
                agentId = agentId,
                type = AgentActionType.REMIND,
                title = "设定职业目标",
                description = "设定清晰的职业目标，让我为你规划专属成长路径",
                priority = AgentPriority.HIGH
            ))
            // Returning here means no plan, reminder or review is proposed until a non-blank goal
            // exists.
            return actions
        }

        // 检查是否需要生成新的周计划
        val now = System.currentTimeMillis()
        // A plan restored without weekEndTime gets the default 0, so it always counts as expired
        // and triggers regeneration.
        if (currentPlan == null || currentPlan!!.weekEndTime < now) {
            actions.add(AgentAction(
                agentId = agentId,
                type = AgentActionType.CREATE_TASK,
                title = "生成本周学习计划",
                description = "基于你的职业目标和当前进度，生成个性化周学习计划",
                priority = AgentPriority.CRITICAL
            ))
        }

        // 检查今日任务完成情况
        val today = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        // Tasks are matched by exact string equality with today's "yyyy-MM-dd" in the device's
        // default time zone, so a task with an empty or differently formatted date never counts as
        // today's.
        val todayTasks = currentPlan?.tasks?.filter { it.date == today } ?: emptyList()
        val completedToday = todayTasks.count { it.completed }
        // No reminder is added when nothing is scheduled today or everything is already done.
        if (todayTasks.isNotEmpty() && completedToday < todayTasks.size) {
            val remaining = todayTasks.size - completedToday
            actions.add(AgentAction(
                agentId = agentId,
                type = AgentActionType.REMIND,
                title = "今日还有$remaining 项学习任务",
                description = "完成今日学习任务，保持成长节奏",
                priority = AgentPriority.HIGH,
                params = mapOf("task_count" to remaining)
            ))
        }

        // 检查周末复盘
        val calendar = Calendar.getInstance()
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        // The review action is proposed on every plan() call from Sunday 20:00 until midnight in
        // local time, not once per week.
        if (dayOfWeek == Calendar.SUNDAY && hourOfDay >= 20) {
            actions.add(AgentAction(
                agentId = agentId,
                type = AgentActionType.ANALYZE,
                title = "本周学习复盘",
                description = "回顾本周学习成果，总结经验，调整下周计划",
                priority = AgentPriority.MEDIUM
            ))
        }

        // 检测学习状态，主动给调整建议
        if (progressHistory.size >= 3) {
            val recentProgress = progressHistory.takeLast(3)
            // totalTasks / 2 is integer division. With 5 tasks the bar is 2, so 1 completed counts
            // as low and 2 does not. With 0 or 1 task the bar is 0, so that week can never count
            // as low. All three of the latest weeks must be low.
            val decliningTrend = recentProgress.all {
                it.completedTasks < it.totalTasks / 2
            }
            if (decliningTrend) {
                actions.add(AgentAction(
                    agentId = agentId,
                    type = AgentActionType.RECOMMEND,
                    title = "学习节奏调整建议",
                    description = "检测到你近期学习进度放缓，建议调整学习计划或寻求帮助",
                    priority = AgentPriority.MEDIUM
                ))
            }
        }

        return actions
    }

    /**
     * Only CREATE_TASK, ANALYZE and RECOMMEND do real work. REMIND just returns a success result
     * echoing the action title, and any other type yields a failure result.
     */
    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        return when (action.type) {
            AgentActionType.CREATE_TASK -> generateWeeklyPlan(context)
            AgentActionType.REMIND -> AgentResult(
                agentId = agentId,
                agentName = agentName,
                success = true,
                message = "已发送提醒: ${action.title}",
                summary = action.title
            )
            AgentActionType.ANALYZE -> performWeeklyReview()
            AgentActionType.RECOMMEND -> generateAdjustmentRecommendation()
            else -> AgentResult(
                agentId = agentId,
                agentName = agentName,
                success = false,
                message = "未知动作类型: ${action.type}"
            )
        }
    }

    /**
     * super.initialize runs first and its return value is ignored. This method returns true even
     * when loading fails, and it leaves the fields at their defaults in that case.
     */
    override suspend fun initialize(context: AgentContext): Boolean {
        super.initialize(context)
        // 从持久化存储恢复状态
        withContext(Dispatchers.IO) {
            try {
                // A null application instance throws inside the try and is logged like any other
                // load failure.
                val prefs = RalteRoApp.instance!!.getSharedPreferences("growth_planning_agent", Context.MODE_PRIVATE)
                careerGoal = prefs.getString("career_goal", "") ?: ""
                targetDeadline = prefs.getLong("target_deadline", 0L)

                val planJsonStr = prefs.getString("current_plan", null)
                if (planJsonStr != null) {
                    // If the stored JSON cannot be parsed, currentPlan stays null, so the next
                    // plan() proposes a fresh weekly plan.
                    currentPlan = parseSavedPlan(planJsonStr)
                }
            } catch (e: Exception) {
                Log.w(logTag, "Failed to load saved state: ${e.message}")
            }
        }
        Log.i(logTag, "Initialized with goal: $careerGoal")
        return true
    }

    /**
     * 解析持久化保存的计划
     */
    fun parseSavedPlan(planJsonStr: String): WeeklyLearningPlan? {
        // Reads the key names that savePlan writes and substitutes a default for each missing key,
        // so a partly written plan still loads. Only JSON that cannot be parsed at all returns
        // null.
        return try {
            val planJson = JSONObject(planJsonStr)
            WeeklyLearningPlan(
                weekNumber = planJson.optInt("weekNumber", 1),
                theme = planJson.optString("theme", ""),
                goals = (0 until (planJson.optJSONArray("goals")?.length() ?: 0)).map {
                    planJson.optJSONArray("goals")!!.optString(it, "")
                },
                tasks = (0 until (planJson.optJSONArray("tasks")?.length() ?: 0)).map {
                    // A missing or non-object entry produces a task with every default, and its id
                    // falls back to "task_<index>", for example "task_2".
                    val taskObj = planJson.optJSONArray("tasks")!!.optJSONObject(it)
                    LearningTask(
                        id = taskObj?.optString("id", "task_$it") ?: "task_$it",
                        title = taskObj?.optString("title", "未命名任务") ?: "未命名任务",
                        description = taskObj?.optString("description", "") ?: "",
                        date = taskObj?.optString("date", "") ?: "",
                        duration = taskObj?.optInt("duration", 30) ?: 30,
                        completed = taskObj?.optBoolean("completed", false) ?: false
                    )
                }.toMutableList(),
                resources = (0 until (planJson.optJSONArray("resources")?.length() ?: 0)).map {
                    planJson.optJSONArray("resources")!!.optString(it, "")
                },
                weekStartTime = planJson.optLong("weekStartTime", 0L),
                weekEndTime = planJson.optLong("weekEndTime", 0L)
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 生成周学习计划
     */
    private suspend fun generateWeeklyPlan(context: AgentContext): AgentResult {
        // Builds the prompt from the user profile entries, the goal, the deadline as a date or
        // "未设定" and up to the last four progress records. An empty history leaves that section
        // blank.
        try {
            // 构建用户画像上下文
            val profileContext = context.userProfile.entries.joinToString(", ") { (key, value) ->
                "$key: $value"
            }

            // 获取学习进度概览
            val progressOverview = progressHistory.takeLast(4)
                .joinToString("\n") { progress ->
                    "第${progress.weekNumber}周: 完成${progress.completedTasks}/${progress.totalTasks}项任务"
                }

            // 构建AI提示词
            val prompt = """
                你是一位专业的职业成长规划师。请基于以下信息，为用户生成下周的个性化学习计划：

                【职业目标】$careerGoal
                【目标截止时间】${if (targetDeadline > 0) SimpleDateFormat("yyyy-MM-dd").format(targetDeadline) else "未设定"}
                【用户画像】$profileContext
                【近期学习进度】
                $progressOverview

                请生成包含以下内容的周学习计划（JSON格式）：
                1. weekNumber: 周数
                2. theme: 本周学习主题
                3. goals: 本周3个核心目标
                4. tasks: 每日学习任务列表（每天1-3项）
                5. resources: 推荐学习资源
                6. milestones: 关键里程碑
                7. expectedOutcome: 预期成果

                要求：
                - 任务要具体、可执行、可衡量
                - 难度适中，避免任务过重或过轻
                - 结合用户职业目标和当前进度
                - 每天学习时间控制在30-60分钟
            """.trimIndent()

            // Any failure thrown by the AI call is caught by the handlers below and does not
            // escape this method.
            val response = fetchAiSuggestion(
                prompt = prompt,
                systemPrompt = "你是专业的职业成长规划师，擅长制定个性化学习计划。输出严格的JSON格式。",
                logTag = "growth_planning"
            )

            // 解析计划并保存
            val plan = parseAiPlan(response)
            // A null plan means the response had no braces or was not valid JSON, as detected in
            // parseAiPlan.
            if (plan != null) {
                // currentPlan must be assigned before savePlan, because savePlan serializes the
                // field rather than taking the plan as an argument.
                currentPlan = plan
                savePlan()

                // The Markdown summary is what gets deposited as a knowledge note. Milestones and
                // expected outcome are not part of it because parseAiPlan does not keep them.
                val summary = buildString {
                    appendLine("# 周学习计划 - ${plan.theme}")
                    appendLine()
                    appendLine("## 核心目标")
                    plan.goals.forEach { appendLine("- $it") }
                    appendLine()
                    appendLine("## 学习任务")
                    plan.tasks.forEach { task ->
                        appendLine("- [${task.date}] ${task.title}: ${task.description}")
                    }
                    appendLine()
                    appendLine("## 推荐资源")
                    plan.resources.forEach { appendLine("- $it") }
                }

                // sessionId carries the current time in milliseconds, so each generated plan
                // deposits its note under a distinct session.
                return AgentResult(
                    agentId = agentId,
                    agentName = agentName,
                    success = true,
                    message = "已生成${plan.theme}学习计划，共${plan.tasks.size}项任务",
                    summary = "本周学习计划: ${plan.theme}，${plan.tasks.size}项任务",
                    data = mapOf("plan" to plan),
                    knowledgeToDeposit = listOf(
                        KnowledgeToDeposit(
                            title = "周学习计划 - ${plan.theme}",
                            content = summary,
                            type = SedimentationBus.SedimentType.CUSTOM_NOTE,
                            tags = SedimentTags(
                                scene = "成长规划",
                                sessionId = "weekly_plan_${System.currentTimeMillis()}"
                            )
                        )
                    )
                )
            } else {
                return AgentResult(
                    agentId = agentId,
                    agentName = agentName,
                    success = false,
                    message = "计划生成失败，请重试"
                )
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the general
            // catch below would turn coroutine cancellation into an ordinary failed result.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from the AI call, becomes a failed result instead
            // of propagating to the caller.
            Log.e(logTag, "Failed to generate weekly plan: ${e.message}", e)
            return AgentResult(
                agentId = agentId,
                agentName = agentName,
                success = false,
                message = "计划生成异常: ${e.message}"
            )
        }
    }

    /**
     * 解析AI生成的计划
     */
    private fun parseAiPlan(response: String): WeeklyLearningPlan? {
        // Takes the text from the first "{" to the last "}" so that prose or code fences around
        // the JSON are ignored. For example, "Plan:\n{...}\nEnjoy" parses only the braced part.
        return try {
            // 提取JSON部分
            val jsonStart = response.indexOf("{")
            val jsonEnd = response.lastIndexOf("}")
            // Returns null when either brace is absent or the last "}" comes before the first "{".
            if (jsonStart < 0 || jsonEnd < 0 || jsonEnd <= jsonStart) {
                Log.w(logTag, "No valid JSON found in AI response")
                return null
            }

            val jsonStr = response.substring(jsonStart, jsonEnd + 1)
            val json = JSONObject(jsonStr)

            val tasks = mutableListOf<LearningTask>()
            val tasksArray = json.optJSONArray("tasks")
            if (tasksArray != null) {
                for (i in 0 until tasksArray.length()) {
                    // getJSONObject throws if a tasks entry is not an object, and the catch below
                    // then discards the whole plan rather than skipping that entry.
                    val taskObj = tasksArray.getJSONObject(i)
                    // Ids combine the parse time in milliseconds with the array index, for example
                    // "task_1700000000000_0". The completed flag is not read from the response.
                    tasks.add(LearningTask(
                        id = "task_${System.currentTimeMillis()}_$i",
                        title = taskObj.optString("title", "未命名任务"),
                        description = taskObj.optString("description", ""),
                        date = taskObj.optString("date", ""),
                        duration = taskObj.optInt("duration", 30)
                    ))
                }
            }

            // Only weekNumber, theme, goals, tasks and resources are read. The week window starts
            // at parse time and ends 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms later, which still
            // fits in an Int.
            WeeklyLearningPlan(
                weekNumber = json.optInt("weekNumber", 1),
                theme = json.optString("theme", "本周学习"),
                goals = (0 until (json.optJSONArray("goals")?.length() ?: 0)).map {
                    json.optJSONArray("goals")!!.getString(it)
                },
                tasks = tasks,
                resources = (0 until (json.optJSONArray("resources")?.length() ?: 0)).map {
                    json.optJSONArray("resources")!!.getString(it)
                },
                weekStartTime = System.currentTimeMillis(),
                weekEndTime = System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000
            )
        } catch (e: Exception) {
            Log.e(logTag, "Failed to parse AI plan: ${e.message}")
            null
        }
    }

    /**
     * 生成学习节奏调整建议
     */
    private suspend fun generateAdjustmentRecommendation(): AgentResult {
        // Embeds the last three progress records as "第N周: done/total" pairs separated by
        // semicolons.
        val prompt = """
            用户近期学习进度放缓，请分析可能的原因并给出调整建议：

            【职业目标】$careerGoal
            【近期进度】${progressHistory.takeLast(3).joinToString("; ") { 
                "第${it.weekNumber}周: ${it.completedTasks}/${it.totalTasks}" 
            }}

            请给出：
            1. 可能的原因分析（3点）
            2. 具体的调整建议（3-5条）
            3. 鼓励的话语
        """.trimIndent()

        // There is no try here, so an exception from the AI call propagates to the executeAction
        // caller.
        val response = fetchAiSuggestion(
            prompt = prompt,
            systemPrompt = "你是一位理解用户、善于激励的成长教练",
            logTag = "growth_adjustment"
        )

        // Always reports success and passes the model's raw text through unparsed under
        // "recommendation".
        return AgentResult(
            agentId = agentId,
            agentName = agentName,
            success = true,
            message = "已生成调整建议",
            summary = "学习节奏调整建议已生成",
            data = mapOf("recommendation" to response)
        )
    }

    /**
     * 执行周复盘
     */
    private suspend fun performWeeklyReview(): AgentResult {
        // Without a current plan there is nothing to review, so no progress record is added.
        val plan = currentPlan ?: return AgentResult(
            agentId = agentId,
            agentName = agentName,
            success = false,
            message = "没有当前计划"
        )

        // 统计完成情况
        val totalTasks = plan.tasks.size
        val completedTasks = plan.tasks.count { it.completed }
        // completionRate is a 0..1 fraction, and score truncates it to an integer percentage. For
        // example, 3 of 8 gives 0.375 and a score of 37, and an empty task list gives 0.
        val completionRate = if (totalTasks > 0) completedTasks.toFloat() / totalTasks else 0f

        // 记录进度
        val progress = LearningProgress(
            weekNumber = plan.weekNumber,
            totalTasks = totalTasks,
            completedTasks = completedTasks,
            score = (completionRate * 100).toInt(),
            timestamp = System.currentTimeMillis()
        )
        // The entry is recorded before the report is requested. Reviewing one plan again replaces
        // its earlier entry, so each week feeds the three-week check in plan() only once.
        progressHistory.removeAll { it.weekNumber == plan.weekNumber && it.timestamp >= plan.weekStartTime }
        progressHistory.add(progress)

        // 生成复盘报告
        val prompt = """
            请基于以下数据，为用户生成本周学习复盘报告：

            【本周主题】${plan.theme}
            【完成情况】$completedTasks/$totalTasks 项任务 (${(completionRate * 100).toInt()}%)
            【核心目标】${plan.goals.joinToString("; ")}

            请分析：
            1. 本周亮点（做得好的地方）
            2. 存在问题（未完成的原因分析）
            3. 改进建议（下周如何调整）
            4. 成长总结（本周学到了什么）

            用鼓励、积极的语气，避免批评。
        """.trimIndent()

        // The review text is requested only after the progress record is stored, so a failing AI
        // call here still leaves the new record in progressHistory.
        val review = fetchAiSuggestion(
            prompt = prompt,
            systemPrompt = "你是一位温暖、专业的学习教练",
            logTag = "growth_review"
        )

        // The same truncated percentage appears in the summary, the message and the deposited
        // note.
        val summary = buildString {
            appendLine("# 周学习复盘 - ${plan.theme}")
            appendLine()
            appendLine("## 完成情况")
            appendLine("$completedTasks/$totalTasks 项任务 (${(completionRate * 100).toInt()}%)")
            appendLine()
            appendLine("## 复盘报告")
            appendLine(review)
        }

        // data exposes the raw fraction, the review text and the LearningProgress record, and the
        // Markdown summary is deposited as a note whose sessionId is time-stamped.
        return AgentResult(
            agentId = agentId,
            agentName = agentName,
            success = true,
            message = "周复盘完成",
            summary = "周复盘完成: ${(completionRate * 100).toInt()}% 任务完成率",
            data = mapOf(
                "completionRate" to completionRate,
                "review" to review,
                "progress" to progress
            ),
            knowledgeToDeposit = listOf(
                KnowledgeToDeposit(
                    title = "周学习复盘 - ${plan.theme}",
                    content = summary,
                    type = SedimentationBus.SedimentType.CUSTOM_NOTE,
                    tags = SedimentTags(
                        scene = "成长规划",
                        sessionId = "weekly_review_${System.currentTimeMillis()}"
                    )
                )
            )
        )
    }

    /**
     * 持久化保存
     */
    private fun savePlan() {
        // Writes the key names and nesting that parseSavedPlan reads, so changing a key here
        // requires changing it there too.
        try {
            val prefs = RalteRoApp.instance!!.getSharedPreferences("growth_planning_agent", Context.MODE_PRIVATE).edit()
            prefs.putString("career_goal", careerGoal)
            prefs.putLong("target_deadline", targetDeadline)
            // When currentPlan is null, the existing "current_plan" value is left untouched rather
            // than cleared.
            currentPlan?.let { plan ->
                val planJson = JSONObject().apply {
                    put("weekNumber", plan.weekNumber)
                    put("theme", plan.theme)
                    put("weekStartTime", plan.weekStartTime)
                    put("weekEndTime", plan.weekEndTime)
                    put("goals", JSONArray(plan.goals))
                    put("tasks", JSONArray(plan.tasks.map { task ->
                        JSONObject().apply {
                            put("id", task.id)
                            put("title", task.title)
                            put("description", task.description)
                            put("date", task.date)
                            put("duration", task.duration)
                            put("completed", task.completed)
                        }
                    }))
                    put("resources", JSONArray(plan.resources))
                }
                prefs.putString("current_plan", planJson.toString())
            }
            // apply() commits the edits to memory at once and writes them to disk in the
            // background, so this method does not block on storage.
            prefs.apply()
        } catch (e: Exception) {
            // A save failure, including a null application instance, is only logged, so the new
            // plan then exists in memory alone.
            Log.w(logTag, "Failed to save plan: ${e.message}")
        }
    }
}
