package com.raltero.app.agent

import android.content.Context
import android.util.Log
import com.raltero.app.engine.UnifiedMultimodalAi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * BaseAgent - 所有 Agent 的基类
 *
 * 提供：
 * 1. 标准生命周期
 * 2. 自进化权重更新（基于采纳率）
 * 3. 与 AgentBus 的集成
 * 4. 状态管理
 */
abstract class BaseAgent(
    val agentId: String,
    val agentName: String,
    val description: String,
    val priority: AgentPriority,
    protected val context: Context
) {
    protected val tag = "Agent_$agentId"
    /** The log tag, as the agents and the manager name it. */
    val logTag: String get() = tag
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others launched on this scope.
     */
    protected val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // ── 自进化参数 ──
    /** 当前权重 */
    var weight: Float = 1.0f
        protected set

    // ── 状态流 ──
    private val _status = MutableStateFlow(AgentStatus.IDLE)
    val status: StateFlow<AgentStatus> = _status.asStateFlow()

    private val _currentAction = MutableStateFlow<String?>(null)
    val currentAction: StateFlow<String?> = _currentAction.asStateFlow()

    private val _results = MutableStateFlow<List<AgentResult>>(emptyList())
    val results: StateFlow<List<AgentResult>> = _results.asStateFlow()

    /** Planned actions. */
    internal val _actions = MutableStateFlow<List<AgentAction>>(emptyList())
    val actions: StateFlow<List<AgentAction>> = _actions.asStateFlow()

    internal fun removeAction(actionId: String) {
        _actions.value = _actions.value.filterNot { it.actionId == actionId }
    }

    private val _taskQueue = MutableStateFlow<List<AgentMessage>>(emptyList())
    val taskQueue: StateFlow<List<AgentMessage>> = _taskQueue.asStateFlow()

    // ── 采纳率统计（从 SharedPreferences 持久化） ──
    internal val _stats = MutableStateFlow(AdoptionStats(0, 0, 0, 0))
    val stats: StateFlow<AdoptionStats> = _stats.asStateFlow()

    // ── 订阅的消息类型 ──
    protected val subscribedEvents = mutableListOf<AgentBus.EventType>()
    // ── 声明式动作注册表 ──
    private val declaredActions = mutableListOf<ActionSpec>()

    /**
     * Declare an action capability.
     * The handler is optional — if omitted, executing the action yields an "unregistered" failure result.
     *
     * @param type       Action type enum (see AgentActionType for existing types)
     * @param title      Human-readable action title
     * @param description Human-readable action description
     * @param priority   Action priority
     * @param condition  Predicate for when this action should be offered (default: always)
     * @param handler    Optional fixed-behavior handler
     */
    protected fun declareAction(
        type: AgentActionType,
        title: String,
        description: String,
        priority: AgentPriority,
        condition: (AgentContext) -> Boolean = { true },
        inputSchema: (() -> Map<String, Any?>)? = null,
        handler: (suspend (AgentAction, AgentContext) -> AgentResult?)? = null
    ) {
        // Specs with the same type may both be added. executeDeclared uses the first one whose
        // type matches, so a later duplicate never runs its handler.
        declaredActions.add(
            ActionSpec(
                type = type,
                title = title,
                description = description,
                priority = priority,
                condition = condition,
                inputSchema = inputSchema,
                handler = handler
            )
        )
    }

    /**
     * Convert applicable declared actions into AgentActions.
     */
    protected fun collectApplicableActions(context: AgentContext): List<AgentAction> =
        declaredActions
            .filter { it.condition(context) }
            .map { spec ->
                AgentAction(
                    agentId = agentId,
                    type = spec.type,
                    title = spec.title,
                    description = spec.description,
                    priority = spec.priority
                )
            }

    /**
     * Execute a declared action. Matches by type; falls back to a failure result
     * when no handler is registered or the handler returns null.
     */
    protected suspend fun executeDeclared(action: AgentAction, context: AgentContext): AgentResult =
        declaredActions.find { it.type == action.type }?.handler?.invoke(action, context)
            ?: AgentResult(agentId, agentName, false, "未注册的动作类型: ${action.type}")

    // ── 本地队列 ────────────────────────────────────────────────────────

    /**
     * Enqueue a delegated task for local processing and write it to the Blackboard.
     */
    fun enqueueDelegatedTask(
        message: AgentMessage
    ) {
        val fromAgentId = message.fromAgentId
        val taskContent = message.content
        val timestamp = message.timestamp

        Log.i(tag, "Delegated task queued: $taskContent")
        // Tasks are appended at the tail and run takes the head, so delegated tasks run in arrival
        // order, one per wake.
        _taskQueue.value = _taskQueue.value + message

        // Write to Blackboard
        try {
            // The key is built from the timestamp and the sender only. Two tasks from one sender
            // with the same timestamp share a key.
            val draftKey = "delegated_task_${timestamp}_${fromAgentId}"
            Blackboard.write(
                agentId,
                draftKey,
                mapOf(
                    "fromAgentId" to fromAgentId,
                    "content" to taskContent,
                    "data" to message.data,
                    "timestamp" to timestamp
                ),
                listOf("delegated_task", fromAgentId)
            )
        } catch (e: Exception) {
            Log.d(tag, "Failed to write delegated task to blackboard: ${e.message}")
        }
    }

    // ── 抽象方法 ────────────────────────────────────────────────────────

    /**
     * 初始化 Agent
     */
    open suspend fun initialize(context: AgentContext): Boolean {
        Log.i(tag, "Initializing agent: $agentName")
        subscribeToMessages()
        // 从 SharedPreferences 加载已有采纳统计
        try {
            // The preference file name and keys must match saveStats. Missing keys load as 0, so a
            // new agent starts with empty stats.
            val sp = this.context.getSharedPreferences("agent_stats_$agentId", Context.MODE_PRIVATE)
            _stats.value = AdoptionStats(
                adoptedCount = sp.getInt("adopted", 0),
                dismissedCount = sp.getInt("dismissed", 0),
                lastAdoptedAt = sp.getLong("last_adopted", 0),
                lastDismissedAt = sp.getLong("last_dismissed", 0)
            )
        } catch (e: Exception) {
            Log.d(tag, "Failed to load adoption stats: ${e.message}")
        }
        // 子类可覆盖以执行自定义初始化
        return true
    }

    /**
     * 规划下一步要执行的动作
     * @return 待执行的动作列表，空列表表示无需行动
     */
    abstract fun plan(context: AgentContext): List<AgentAction>

    /**
     * 执行具体动作
     */
    abstract suspend fun executeAction(
        action: AgentAction,
        context: AgentContext
    ): AgentResult

    /**
     * 模板方法：运行单个 Agent
     *
     * 每次运行时先检查本地队列：
     * 1. 若有委派任务 → 执行队首的委派任务
     * 2. 若无委派任务 → 走常规智能规划路径
     *
     * Agent 每次唤醒最多执行一个任务。
     */
    suspend fun run(context: AgentContext): AgentResult? {
        _status.value = AgentStatus.THINKING

        // 1. 检查本地队列里有没有委派任务
        val queue = _taskQueue.value
        val nextTask = queue.firstOrNull()

        // Queued delegated tasks always take precedence. While the queue is non-empty, plan is
        // called only inside executeDelegatedTask.
        if (nextTask != null) {
            // 从队列移除该任务
            _taskQueue.value = queue.drop(1)

            Log.i(tag, "Running delegated task: ${nextTask.content}")
            // The status text is cut to 30 characters, and the ellipsis is appended even when the
            // content is shorter.
            _currentAction.value = "执行委派任务: ${nextTask.content.take(30)}..."

            try {
                _status.value = AgentStatus.EXECUTING
                val result = executeDelegatedTask(nextTask, context)
                reviewResult(result, context)
                _results.value = _results.value + result
                _status.value = AgentStatus.COMPLETED
                _currentAction.value = null
                return result
            } catch (e: Exception) {
                Log.e(tag, "Delegated task execution failed: ${e.message}", e)
                _status.value = AgentStatus.FAILED
                _currentAction.value = null
                if (e is CancellationException) throw e
                return AgentResult(agentId, agentName, false, "委派任务执行失败: ${e.message}", nextTask.content)
            }
        }

        // 2. 无待办委派任务 — 标准智能执行流程
        _currentAction.value = "分析用户需求..."

        try {
            // Step 1: Plan the action（返回 List<AgentAction>）
            val actions = plan(context)
            if (actions.isEmpty()) {
                Log.i(tag, "No actions needed")
                _status.value = AgentStatus.IDLE
                return null
            }

            // Step 2: Arbiter self-audit
            val arbitratedActions = ActionArbiter.arbitrate(actions)
            // The arbiter may reject every planned action. In that case this wake does nothing and
            // returns null, like an empty plan.
            if (arbitratedActions.isEmpty()) {
                Log.i(tag, "All actions filtered by arbiter")
                _status.value = AgentStatus.IDLE
                return null
            }

            // Step 3: Execute the first arbitrated action
            val action = arbitratedActions.first()
            // Only the first action the arbiter keeps is executed. Any remaining actions are
            // discarded for this wake and come back only if plan returns them again.
            _status.value = AgentStatus.EXECUTING
            _currentAction.value = action.title
            
            // Log the planned action to the UI thought log
            logPlannedAction(action, context)

            // Budget guard check
            val budgetGuard = AgentManager.getInstance().budgetGuard
            if (!budgetGuard.canCall(agentId, action.priority)) {
                Log.w(tag, "Budget guard blocked call for $agentId")
                _status.value = AgentStatus.IDLE
                _currentAction.value = null
                return AgentResult(agentId, agentName, false, "预算限制，暂不执行")
            }
            // Record the call against the budget
            AgentBudgetGuard.recordCall(budgetGuard, agentId)

            // The budget call is recorded before execution, so an executeAction that throws still
            // counts against the budget. A call refused by canCall is never recorded.
            val result = executeAction(action, context)

            // Step 4: Quality check + deposit knowledge
            reviewResult(result, context)

            // Step 5: Update state & status
            _results.value = _results.value + result
            _status.value = AgentStatus.COMPLETED
            _currentAction.value = null

            return result
        } catch (e: Exception) {
            Log.e(tag, "Agent run failed: ${e.message}", e)
            _status.value = AgentStatus.FAILED
            _currentAction.value = null
            if (e is CancellationException) throw e
            return AgentResult(agentId, agentName, false, "执行失败: ${e.message}")
        }
    }

    // ── 内部方法：委派任务执行 ─────────────────────────────────────────

    /**
     * Execute a delegated task message in place via plan() + executeAction().
     */
    protected suspend fun executeDelegatedTask(
        message: AgentMessage, context: AgentContext
    ): AgentResult {
        val fromAgentId = message.fromAgentId
        val taskContent = message.content
        Log.i(tag, "Executing delegated task: $taskContent")

        // 构建一次性临时上下文，注入委派信息
        val taskActivity = ActivityItem(
            id = "delegated_${message.timestamp}_$fromAgentId",
            type = "delegated_task",
            title = "委派任务",
            description = message.content,
            timestamp = message.timestamp
        )

        // This is a one-off copy of the caller's context. userInput is replaced by the task text
        // and the task is appended to recentActivities. The caller's context is left unchanged.
        val delegatedContext = AgentContext(
            userId = context.userId,
            orgId = context.orgId,
            userProfile = context.userProfile,
            knowledgeBase = context.knowledgeBase,
            recentActivities = context.recentActivities + taskActivity,
            currentTime = context.currentTime,
            userInput = taskContent
        )

        // Use plan() to determine actions, then execute the first one
        val actions = plan(delegatedContext)
        // An empty plan still counts as success with discovery set to the task content. run then
        // passes that result to reviewResult, which broadcasts it as a DISCOVERY event.
        return if (actions.isEmpty()) {
            // No actions planned: report the delegated task as handled
            AgentResult(
                agentId = agentId,
                agentName = agentName,
                success = true,
                summary = "委派任务已处理，无需额外动作",
                discovery = message.content
            )
        } else {
            executeAction(actions.first(), delegatedContext)
        }
    }

    // Log the planned action to the UI thought log
    protected fun logPlannedAction(action: AgentAction, context: AgentContext) {
        val title = action.title
        Log.i(tag, "Planning for action: $title")
        com.raltero.app.data.ThoughtLog.log("执行动作: $title")
    }

    // ── Shared AI helpers ──────────────────────────────────────────────

    /**
     * Fetch AI suggestions as free text; returns "" on failure.
     */
    protected suspend fun getAiSuggestion(
        systemPrompt: String,
        userPrompt: String,
        contextJson: String
    ): String {
        // Any failure but cancellation collapses to an empty string. Callers cannot tell it apart
        // from an empty reply.
        return try {
            val result = UnifiedMultimodalAi.chatText(
                systemPrompt,
                userPrompt,
                contextJson,
                temperature = 0.7,
                maxTokens = 2048
            )
            result.content
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.d(tag, "AI suggestion failed: ${e.message}")
            ""
        }
    }

    /**
     * Asks the text model, with [systemPrompt], for a reply to [prompt]; [logTag] names the call
     * in the log. Returns "" on failure, like getAiSuggestion.
     */
    protected suspend fun fetchAiSuggestion(prompt: String, systemPrompt: String, logTag: String): String {
        val reply = getAiSuggestion(systemPrompt, prompt, "")
        if (reply.isBlank()) Log.d(tag, "$logTag: no AI suggestion")
        return reply
    }

    /**
     * Review a result: deposit knowledge, share results and adjust the weight.
     */
    protected fun reviewResult(result: AgentResult, context: AgentContext) {
        Log.i(tag, "Reviewing result: success=${result.success}")

        // Knowledge is deposited only for successful results that carry something to deposit.
        val shouldDeposit = result.knowledgeToDeposit.isNotEmpty() && result.success
        if (shouldDeposit) {
            // Knowledge deposit runs on the agent's own scope, and reviewResult returns without
            // waiting for it. With SupervisorJob, a failed deposit does not cancel other launched
            // work.
            scope.launch { depositKnowledge(result, this@BaseAgent, context) }
        }

        // 双通道：写入黑板 + 通过 AgentBus 广播发现
        val data = result.data
        if (result.success) {
            // Each result entry is written under a key prefixed with agentId, so agents do not
            // overwrite each other's results. Failed results write nothing.
            data.forEach { (k, v) ->
                Blackboard.write(agentId, "${agentId}_$k", v, listOf(agentId, "result"))
            }
        }

        // 重要结果通过 AgentBus 广播发现（供其他监听此事件的 Agent 感知）
        if (result.success && result.discovery.isNotBlank()) {
            AgentBus.publish(
                AgentMessage(
                    type = AgentBus.EventType.DISCOVERY,
                    fromAgentId = agentId,
                    toAgentId = "*",
                    content = result.discovery,
                    data = result.data
                )
            )
        }

        // 基于采纳率的自进化
        val s = _stats.value
        val total = s.adoptedCount + s.dismissedCount
        if (total > 0) {
            // Float division is needed here. Integer division would give 0 for any rate below 1.
            val adopRate = s.adoptedCount.toFloat() / total
            // Weight is rebuilt from the adoption rate on every review, so earlier nudges never
            // pile up once any adoption or dismissal exists. For example, 3 adopted and 1
            // dismissed gives a rate of 0.75 and a weight of 0.875, and a success then makes it
            // 0.885. With no stats yet, the nudges below build on the previous weight.
            weight = adopRate * 0.5f + 0.5f
        }
        if (result.success) {
            // The cap and floor keep weight within 0.1 to 1.0. A weight already at 1.0 stays there
            // after a success.
            weight = minOf(1.0f, weight + 0.01f)
        } else {
            weight = maxOf(0.1f, weight - 0.02f)
        }
    }

    /** Deposits a successful result's knowledge items, one by one. */
    private suspend fun depositKnowledge(result: AgentResult, agent: BaseAgent, ctx: AgentContext) {
        for (item in result.knowledgeToDeposit) {
            // Per-item try: one failed deposit is logged, and the remaining items are still sent.
            try {
                // Stored under the context's user, not uploaded to the organisation.
                com.raltero.app.engine.SedimentationBus.sediment(
                    content = item.content,
                    title = item.title,
                    type = item.type,
                    tags = item.tags,
                    source = agent.agentName,
                    uploadToOrg = false,
                    userId = ctx.userId
                )
                android.util.Log.i(logTag, "Knowledge deposited: ${item.title}")
            } catch (e: Exception) {
                android.util.Log.w(logTag, "Knowledge deposit failed: ${e.message}")
            }
        }
    }

    /**
     * Save adoption stats to SharedPreferences (survives app restart).
     */
    internal fun saveStats() {
        try {
            val sp = context.getSharedPreferences("agent_stats_$agentId", Context.MODE_PRIVATE)
            val s = _stats.value
            // apply() writes asynchronously, so the values may not be on disk yet when this
            // returns.
            sp.edit()
                .putInt("adopted", s.adoptedCount)
                .putInt("dismissed", s.dismissedCount)
                .putLong("last_adopted", s.lastAdoptedAt)
                .putLong("last_dismissed", s.lastDismissedAt)
                .apply()
        } catch (e: Exception) {
            Log.w(tag, "Failed to save adoption stats: ${e.message}")
        }
    }

    /**
     * 订阅来自其他 Agent 的消息（委派任务与发现事件）
     */
    open fun subscribeToMessages() {
        // initialize calls this, and each call registers new handlers and appends to
        // subscribedEvents again.
        AgentBus.subscribe(AgentBus.EventType.TASK_DELEGATED, TaskDelegatedHandler(this))
        subscribedEvents.add(AgentBus.EventType.TASK_DELEGATED)

        // Subscribe to discovery events — handled by the discovery handler
        AgentBus.subscribe(AgentBus.EventType.DISCOVERY, DiscoveryHandler(this))
        subscribedEvents.add(AgentBus.EventType.DISCOVERY)
    }

    /**
     * 更新权重（基于采纳率自进化）
     *
     * 权重 = 采纳率 × 0.5 + 0.5
     */
    internal fun updateWeight() {
        val s = _stats.value
        val total = s.adoptedCount + s.dismissedCount
        // With no adoptions or dismissals yet, the weight is left as it is instead of dividing by
        // zero.
        if (total > 0) {
            val rate = s.adoptedCount.toFloat() / total
            weight = rate * 0.5f + 0.5f
            Log.i(tag, "Agent weight updated: $weight (adoption rate: $rate)")
        }
    }

    // ── 内部信息类型 ────────────────────────────────────────────────────

    /**
     * 动作规格 — 声明式注册一个 Agent 能执行的动作
     */
    data class ActionSpec(
        val type: AgentActionType,
        val title: String,
        val description: String,
        val priority: AgentPriority,
        val condition: (AgentContext) -> Boolean = { true },
        /** What the action takes as input (names and sample values). */
        val inputSchema: (() -> Map<String, Any?>)? = null,
        val handler: (suspend (AgentAction, AgentContext) -> AgentResult?)? = null  // null = 未注册处理器
    )
}
