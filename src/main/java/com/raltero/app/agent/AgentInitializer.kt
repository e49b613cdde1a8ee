/*
 * AgentInitializer creates the twelve agents once per process, registers them with AgentManager,
 * and hands the remaining setup to a coroutine on a background scope. It also builds a per-user
 * AgentContext from the Room database and from knowledge retrieval. That context combines the user
 * profile, up to 30 knowledge items and up to 20 recent activities. Every loader falls back to
 * empty data instead of throwing. Call initialize before reading any agent property, because
 * reading an unassigned lateinit property throws UninitializedPropertyAccessException.
 */
package com.raltero.app.agent

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp
import com.raltero.app.agent.impl.CustomerRelationAgent
import com.raltero.app.agent.impl.GrowthPlanningAgent
import com.raltero.app.agent.impl.InterviewCoachAgent
import com.raltero.app.agent.impl.KnowledgeManagementAgent
import com.raltero.app.agent.impl.MeetingExecutionAgent
import com.raltero.app.agent.impl.NudgeAgent
import com.raltero.app.agent.impl.OrchestrationAgent
import com.raltero.app.agent.impl.OrgInsightAgent
import com.raltero.app.agent.impl.ResumeOptimizerAgent
import com.raltero.app.agent.impl.SalaryNegotiationAgent
import com.raltero.app.agent.impl.SkillRadarAgent
import com.raltero.app.agent.impl.WeeklyReportAgent
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.PersonalKnowledgeService
import com.raltero.app.engine.UnifiedMultimodalAiService
import com.raltero.app.engine.backend.BackendFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Agent 初始化器
 * 创建并注册所有 Agent
 */
object AgentInitializer {
    private const val TAG = "AgentInitializer"

    /**
     * SupervisorJob keeps a failed child coroutine from cancelling the scope, so later launches on
     * it still run.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Stays false if any constructor or registration throws, so a later initialize call starts
     * over, including manager.initialize.
     */
    private var initialized = false

    /**
     * Each agent property is publicly readable but assignable only here. If initialize fails
     * partway, agents assigned before the failure stay set and later ones remain uninitialized.
     */
    lateinit var orchestratorAgent: OrchestrationAgent
        private set
    lateinit var growthPlanningAgent: GrowthPlanningAgent
        private set
    lateinit var knowledgeManagementAgent: KnowledgeManagementAgent
        private set
    lateinit var meetingExecutionAgent: MeetingExecutionAgent
        private set
    lateinit var customerRelationAgent: CustomerRelationAgent
        private set
    lateinit var orgAgent: OrgInsightAgent
        private set
    lateinit var skillRadarAgent: SkillRadarAgent
        private set
    lateinit var nudgeAgent: NudgeAgent
        private set
    lateinit var interviewCoachAgent: InterviewCoachAgent
        private set
    lateinit var salaryNegotiationAgent: SalaryNegotiationAgent
        private set
    lateinit var resumeOptimizerAgent: ResumeOptimizerAgent
        private set
    lateinit var weeklyReportAgent: WeeklyReportAgent
        private set

    /**
     * 初始化所有 Agent
     */
    fun initialize(context: Context) {
        // This guard is a plain flag check, so only the first successful call constructs and
        // registers agents.
        if (initialized) {
            Log.i(TAG, "Agents already initialized")
            return
        }

        Log.i(TAG, "Initializing all agents...")

        try {
            // The manager is initialized before any registerAgent call below.
            val manager = AgentManager.getInstance()
            manager.initialize(context)

            // 初始化各个 Agent
            growthPlanningAgent = GrowthPlanningAgent(context)
            knowledgeManagementAgent = KnowledgeManagementAgent(context)
            meetingExecutionAgent = MeetingExecutionAgent(context)
            customerRelationAgent = CustomerRelationAgent(context)

            // 统一编排 Agent
            orchestratorAgent = OrchestrationAgent(
                "orchestrator",
                "智能编排",
                "解析用户意图，编排多个 Agent 协同完成复杂任务",
                AgentPriority.CRITICAL,
                context
            ).also { UnifiedMultimodalAiService.ensureInitialized() }

            // 私域业务 Agent
            orgAgent = OrgInsightAgent(context)
            // These agents are constructed after the orchestrator. The orchestrator's construction
            // is followed by UnifiedMultimodalAiService.ensureInitialized() through also, so that
            // service is already set up by this point.
            skillRadarAgent = SkillRadarAgent(context)
            nudgeAgent = NudgeAgent(context)
            interviewCoachAgent = InterviewCoachAgent(context)
            salaryNegotiationAgent = SalaryNegotiationAgent(context)
            resumeOptimizerAgent = ResumeOptimizerAgent(context)
            weeklyReportAgent = WeeklyReportAgent(context)

            // 注册到管理器
            manager.registerAgent(growthPlanningAgent)
            // Registration starts only after all twelve constructors have succeeded. A throwing
            // constructor therefore leaves nothing registered from this call.
            manager.registerAgent(knowledgeManagementAgent)
            manager.registerAgent(meetingExecutionAgent)
            manager.registerAgent(customerRelationAgent)
            manager.registerAgent(orchestratorAgent)

            // 注册私域 Agent
            manager.registerAgent(orgAgent)
            manager.registerAgent(skillRadarAgent)
            manager.registerAgent(nudgeAgent)
            manager.registerAgent(interviewCoachAgent)
            manager.registerAgent(salaryNegotiationAgent)
            manager.registerAgent(resumeOptimizerAgent)
            manager.registerAgent(weeklyReportAgent)

            // 初始化所有 Agent
            scope.launch {
                // Runs on Dispatchers.Default. Callers cannot assume the agents are fully
                // initialized, or the schedule started, when initialize returns.
                initializeAgentsInBackground(context, manager)
            }

            // This is set right after launching, not after the background work finishes. A second
            // call returns early even while that work is still running or if it later fails.
            initialized = true

        } catch (e: Exception) {
            // Failures are only logged, so the caller gets no signal and the flag stays false.
            Log.e(TAG, "Agent initialization failed: ${e.message}", e)
        }
    }

    /**
     * 获取当前登录用户 ID。优先使用 BackendFactory 的 apiClient userId，
     * 为空时回退到 CloudService.userId；结果为空白则返回 "unknown"。
     */
    private fun resolveUserId(): String {
        return try {
            // The elvis operator only covers null. An apiClient userId of "" does not fall back to
            // CloudService.userId and ends up as "unknown". Any exception also yields "unknown".
            val userId = BackendFactory.backend?.apiClient?.userId
                ?: CloudService.userId
            userId.ifBlank { "unknown" }
        } catch (e: Exception) {
            "unknown"
        }
    }

    /**
     * 构建用户的个人上下文（AgentContext）。
     * 一次性加载用户画像、会话历史、待办、知识库。
     * 各项加载失败时使用空的兜底数据。
     */
    internal suspend fun buildUserContext(context: Context): AgentContext {
        // A blank org ID becomes null, and so does an exception from OrganizationManager.
        val userId = resolveUserId()
        val orgId = try {
            OrganizationManager.getCurrentOrgId().takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        }

        // getUserProfile resolves the user ID again on its own rather than using the value above.
        val userProfile = getUserProfile(context)
        // 构造检索查询：拼接画像字段
        val query = listOf("profession", "specialties", "communicationStyle", "summary")
            .mapNotNull { userProfile[it] }
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifBlank { "沟通 客户 工作 学习" }

        // The query joins the non-blank profile fields with spaces. For example, profession
        // "sales" and summary "team lead" give "sales team lead". An empty or missing profile uses
        // the fixed fallback keywords.
        val knowledgeBase = loadKnowledgeBase(context, userId, query)
        val recentActivities = loadRecentActivities(userId, context)

        // The timestamp is taken when the context is built, not when it is used.
        return AgentContext(
            userId = userId,
            orgId = orgId,
            userProfile = userProfile,
            knowledgeBase = knowledgeBase,
            recentActivities = recentActivities,
            currentTime = System.currentTimeMillis(),
            ""
        )
    }

    /**
     * 获取用户画像（从 Room 读 User 表）
     */
    private suspend fun getUserProfile(context: Context): Map<String, String> {
        // The cast fails if the application object is not RalteRoApp. That failure is caught here
        // and yields an empty profile.
        return try {
            val db = (context.applicationContext as RalteRoApp).database
            val user = db.userDao().getUser(resolveUserId())
            // When the user exists, all five keys are present, with null portrait fields turned
            // into "". When the user is missing, the map is empty.
            if (user != null) {
                mapOf(
                    "name" to user.nickname,
                    "profession" to (user.portraitProfession ?: ""),
                    "specialties" to (user.portraitSpecialties ?: ""),
                    "communicationStyle" to (user.portraitCommunicationStyle ?: ""),
                    "summary" to (user.portraitSummary ?: "")
                )
            } else emptyMap()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to load user profile: ${e.message}")
            emptyMap()
        }
    }

    /**
     * 加载知识库（检索 Top-K，无结果时回退到本地知识条目）
     */
    private suspend fun loadKnowledgeBase(
        context: Context,
        userId: String,
        query: String
    ): List<KnowledgeItem> {
        return try {
            // This single limit caps both the retrieval call and the local fallback list.
            val topK = 30
            val retrieved = PersonalKnowledgeService.retrieve(query = query, topK = topK)
            // The local DAO list is used only when retrieval returns an empty list. Both sources
            // go through the same mapping. A blank title becomes the first 20 characters of the
            // content. The tags hold zero to two entries, taken from speakerName and
            // speakerCategory when non-blank.
            val items = (retrieved.takeIf { it.isNotEmpty() }
                ?: (context.applicationContext as RalteRoApp).database
                    .personalKnowledgeDao().getItemsListForUser(userId).take(topK))
                .map { item ->
                    KnowledgeItem(
                        id = item.id,
                        title = item.title.ifBlank { item.content.take(20) },
                        content = item.content,
                        type = item.kind,
                        tags = listOfNotNull(item.speakerName.takeIf { it.isNotBlank() },
                            item.speakerCategory.takeIf { it.isNotBlank() }),
                        createdAt = item.createdAt
                    )
                }
            Log.i(TAG, "loadKnowledgeBase: 注入 ${items.size} 条知识 (query='$query')")
            items
        } catch (e: Exception) {
            // If retrieval throws, the outer catch returns an empty list, so the local fallback is
            // not attempted on that path.
            Log.w(TAG, "Failed to load knowledge base: ${e.message}")
            emptyList()
        }
    }

    /**
     * 加载最近活动（合并会话 + 待办，按时间排序）
     */
    private suspend fun loadRecentActivities(
        userId: String,
        context: Context
    ): List<ActivityItem> {
        return try {
            val db = (context.applicationContext as RalteRoApp).database
            val activities = mutableListOf<ActivityItem>()
            // 最近会话
            try {
                // Only the first 10 sessions in DAO order are kept. The combined list is sorted by
                // time later.
                db.sessionDao().getCompletedSessionsForUser(userId)
                    .take(10)
                    .forEach { s ->
                        activities += ActivityItem(
                            id = s.id,
                            type = "session",
                            title = s.sceneName.ifBlank { "沟通会话" },
                            description = "时长: ${s.durationSeconds}秒, 消息数: ${s.messageCount}",
                            timestamp = s.createdAt
                        )
                    }
            } catch (e: Exception) { Log.w(TAG, "Failed to load sessions: ${e.message}") }
            // 最近待办
            try {
                db.todoDao().getTodosForUserPaged(userId, 20, 0)
                    .forEach { t ->
                        activities += ActivityItem(
                            id = t.id,
                            type = "todo",
                            title = t.title,
                            description = "状态: ${t.status}, 优先级: ${t.priority}",
                            timestamp = t.createdAt
                        )
                    }
            } catch (e: Exception) { Log.w(TAG, "Failed to load todos: ${e.message}") }
            activities.sortByDescending { it.timestamp }
            activities.take(20)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to load recent activities: ${e.message}")
            emptyList()
        }
    }
}
