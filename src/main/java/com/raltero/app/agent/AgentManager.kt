/*
 * AgentManager is a process-wide singleton that keeps registered agents by id and runs them on one
 * shared coroutine scope. It publishes three StateFlows: whether a run is in progress, the
 * arbitrated pending actions, and the execution history. initialize must come before
 * registerAgent, because registration reads the lateinit configManager. initialize also loads
 * saved history, wires AgentBus events to listeners and agents, and starts background cleanup.
 * runAllAgents runs agents one mutex-guarded pass at a time, records each run in history and then
 * recomputes pending actions through ActionArbiter, which executeAction also refreshes after an
 * adoption.
 */
package com.raltero.app.agent

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap

/**
 * Agent 调度中枢（单例）
 *
 * 统一管理所有后台 Agent 的注册、启动、停止和状态监控。
 */
class AgentManager {

    /**
     * Because of the SupervisorJob, a failing child coroutine such as one event handler does not
     * cancel the scheduler or other children.
     */
    internal val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // 已注册的 Agent
    internal val agents = ConcurrentHashMap<String, BaseAgent>()

    // 运行状态
    private val _isRunning = MutableStateFlow(false)
    val isRunning: StateFlow<Boolean> = _isRunning.asStateFlow()

    // 待处理建议（经过仲裁后的最终结果）
    private val _pendingActions = MutableStateFlow<List<AgentAction>>(emptyList())
    val pendingActionsFlow: StateFlow<List<AgentAction>> = _pendingActions.asStateFlow()

    // 执行历史（持久化到 SharedPreferences，最多保留100条）
    private val _history = MutableStateFlow<List<AgentExecutionRecord>>(emptyList())
    val historyFlow: StateFlow<List<AgentExecutionRecord>> = _history.asStateFlow()

    // 调度器
    private var schedulerJob: Job? = null
    /**
     * 2 × 60 × 60,000 = 7,200,000 ms; startScheduling resets it to this value every time it is
     * called.
     */
    internal var scheduleIntervalMs: Long = 2 * 60 * 60_000L // 默认 2 小时

    // Runs of all agents take this one at a time.
    private val runMutex = Mutex()

    // 运行时上下文
    internal var agentContext: AgentContext? = null

    /**
     * Holds the application context rather than the caller's context, so the manager can outlive
     * any Activity passed to initialize.
     */
    private var appContext: android.content.Context? = null

    // 预算守护与配置
    internal lateinit var budgetGuard: AgentBudgetGuard
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException; registerAgent
     * reads it first.
     */
    private lateinit var configManager: AgentConfigManager

    /**
     * Stops a second initialize from rebuilding the guard and config manager and subscribing to
     * AgentBus again.
     */
    private var initialized = false

    /**
     * 注册 Agent
     */
    fun registerAgent(agent: BaseAgent) {
        // An agent with no stored config counts as enabled with MEDIUM intensity; a disabled one
        // is never put in the map, so runs, events and statuses never see it.
        val config = configManager.configsFlow.value[agent.agentId]
            ?: AgentConfig(agent.agentId, true, ReminderIntensity.MEDIUM, emptyList(), "")
        if (!config.enabled) {
            Log.i("AgentManager", "Agent disabled by config, skipping registration: ${agent.agentName}")
            return
        }
        // Registering the same agentId again replaces the earlier agent.
        agents[agent.agentId] = agent
        Log.i("AgentManager", "Registered agent: ${agent.agentName} (${agent.agentId})")

        // 异步初始化 Agent（注入依赖）
        scope.launch {
            // Before initializeAll has set agentContext this does nothing; initializeAll later
            // initializes every agent already in the map.
            agentContext?.let { ctx ->
                try {
                    agent.initialize(ctx)
                } catch (e: Exception) {
                    Log.e("AgentManager", "Failed to initialize agent ${agent.agentName}: ${e.message}", e)
                }
            }
        }
    }

    /**
     * 初始化（传入上下文）
     */
    fun initialize(context: android.content.Context) {
        if (initialized) {
            Log.w("AgentManager", "Already initialized")
            return
        }
        budgetGuard = AgentBudgetGuard(context)
        configManager = AgentConfigManager(context)
        appContext = context.applicationContext

        // 从 SharedPreferences 恢复执行历史
        try {
            val prefs = appContext?.getSharedPreferences("agent_execution_history", android.content.Context.MODE_PRIVATE)
            val json = prefs?.getString("history", null)
            if (json != null) {
                val arr = org.json.JSONArray(json)
                val records = mutableListOf<AgentExecutionRecord>()
                for (i in 0 until arr.length()) {
                    // Non-object entries are skipped, and missing fields fall back to the opt
                    // defaults: empty string, 0 or false.
                    val entry = arr.optJSONObject(i) ?: continue
                    records.add(AgentExecutionRecord(
                        agentId = entry.optString("agentId"),
                        agentName = entry.optString("agentName"),
                        timestamp = entry.optLong("timestamp"),
                        durationMs = entry.optLong("durationMs"),
                        success = entry.optBoolean("success"),
                        resultCount = entry.optInt("resultCount"),
                        message = entry.optString("message")
                    ))
                }
                // Records are stored oldest first, so takeLast keeps the newest 100.
                _history.value = records.takeLast(100)
            }
        } catch (e: Exception) {
            // Malformed JSON leaves history empty and does not stop initialization.
            Log.e("AgentManager", "load history failed: ${e.message}")
        }

        // 订阅 AgentBus 事件
        AgentBus.subscribe(AgentBus.EventType.SESSION_ENDED) { event ->
            SessionEndedListener(this@AgentManager)()
            scope.launch {
                // SessionEventAgent 响应
                agents.values.filterIsInstance<SessionEventAgent>().forEach { agent ->
                    try { agent.onEvent(event) } catch (e: Exception) {
                        Log.w("AgentManager", "SessionEventAgent onEvent failed: ${e.message}")
                    }
                }
                // MemoryAgent 响应
                agents.values.filterIsInstance<MemoryAgent>().forEach { agent ->
                    try { agent.onEvent(event) } catch (e: Exception) {
                        Log.e("AgentManager", "MemoryAgent onEvent failed: ${e.message}")
                    }
                }
            }
        }

        // Each event first runs its listener, which starts the agents it names by id; then agents
        // of the listed classes get onEvent. SESSION_ENDED above reaches SessionEventAgent and then
        // MemoryAgent, one after the other in a single coroutine.
        AgentBus.subscribe(AgentBus.EventType.DOC_SCANNED) { event ->
            DocScannedListener(this@AgentManager)()
            scope.launch {
                agents.values.filterIsInstance<DocInsightAgent>().forEach { agent ->
                    try { agent.onEvent(event) } catch (e: Exception) {
                        Log.w("AgentManager", "DocInsightAgent onEvent failed: ${e.message}")
                    }
                }
            }
        }

        AgentBus.subscribe(AgentBus.EventType.VISIT_REPORT_CREATED) { event ->
            VisitReportListener(this@AgentManager)()
            scope.launch {
                agents.values.filterIsInstance<SessionEventAgent>().forEach { agent ->
                    try { agent.onEvent(event) } catch (e: Exception) {
                        Log.w("AgentManager", "SessionEventAgent onEvent failed: ${e.message}")
                    }
                }
            }
        }

        AgentBus.subscribe(AgentBus.EventType.TODO_DUE) { event ->
            TodoDueListener(this@AgentManager)()
            scope.launch {
                agents.values.filterIsInstance<MemoryAgent>().forEach { agent ->
                    try { agent.onEvent(event) } catch (e: Exception) {
                        Log.e("AgentManager", "MemoryAgent onEvent failed: ${e.message}")
                    }
                }
            }
        }

        AgentBus.subscribe(AgentBus.EventType.KNOWLEDGE_DEPOSITED) { event ->
            KnowledgeDepositedListener(this@AgentManager)()
            scope.launch {
                agents.values.filterIsInstance<KnowledgeAgent>().forEach { agent ->
                    try { agent.onEvent(event) } catch (e: Exception) {
                        Log.w("AgentManager", "KnowledgeAgent onEvent failed: ${e.message}")
                    }
                }
            }
        }

        Log.i("AgentManager", "Event bus subscriptions established")

        // 延迟初始化后台任务组
        scope.launch(Dispatchers.IO) {
            try {
                appContext?.let { initializeBackgroundTasks(it) }
                Log.i("AgentManager", "Background tasks initialized")
            } catch (e: Throwable) {
                Log.w("AgentManager", "Background tasks init failed: ${e.message}")
            }
        }
        // Set even when history loading failed, since that failure is caught above.
        initialized = true
        Log.i("AgentManager", "AgentManager initialized")
    }

    /**
     * 后台任务组：黑板过期条目的清理循环（每小时一次）
     */
    private fun initializeBackgroundTasks(context: android.content.Context) {
        // The launched coroutine's own scope is handed to the cleanup loop, so the loop lives and
        // dies with the manager's scope.
        scope.launch { InitializeCleanupLoop(this@AgentManager)(this) }
    }

    /**
     * 初始化所有已注册的 Agent（设置运行时上下文）
     */
    suspend fun initializeAll(context: AgentContext) {
        // Stored first, so later registerAgent calls and the default-context paths of runAgent and
        // runAllAgents use it.
        agentContext = context
        Log.i("AgentManager", "Initializing ${agents.size} agents...")
        agents.values.forEach { agent ->
            try {
                agent.initialize(context)
            } catch (e: Exception) {
                Log.e("AgentManager", "Failed to initialize agent ${agent.agentName}: ${e.message}", e)
            }
        }
    }

    /**
     * 运行单个 Agent
     */
    suspend fun runAgent(agentId: String, context: AgentContext? = null): AgentResult? {
        // Returns null for an unknown id, a missing context or a thrown exception. It skips the
        // mutex, the budget check and the history record.
        val agent = agents[agentId] ?: return null
        val ctx = context ?: agentContext ?: return null
        return try {
            agent.run(ctx)
        } catch (e: Exception) {
            Log.e("AgentManager", "Failed to run agent $agentId: ${e.message}", e)
            null
        }
    }

    /**
     * 运行所有 Agent（按调度间隔或手动触发）
     */
    suspend fun runAllAgents(context: AgentContext? = null) {
        // A scheduled run and a manual run wait for each other instead of overlapping.
        runMutex.withLock {
        // With no context at all this returns before isRunning is touched; withLock still releases
        // the mutex.
        val ctx = context ?: agentContext ?: return
        agentContext = ctx

        _isRunning.value = true
        Log.i("AgentManager", "Running all agents...")

        // 按优先级排序执行
        val sortedAgents = agents.values.sortedByDescending { it.priority.ordinal }

        for (agent in sortedAgents) {
            try {
                // An agent the budget guard skips leaves no history record.
                if (!budgetGuard.canCall(agent.agentId, agent.priority)) {
                    Log.w("AgentManager", "Budget guard skipped: ${agent.agentName}")
                    continue
                }
                val startTime = System.currentTimeMillis()
                val result = agent.run(ctx)
                val duration = System.currentTimeMillis() - startTime
                // A null result counts as a failure with resultCount 0. Any non-null result gives
                // resultCount 1, and timestamp marks the end of the run.
                val record = AgentExecutionRecord(
                    agentId = agent.agentId,
                    agentName = agent.agentName,
                    timestamp = System.currentTimeMillis(),
                    durationMs = duration,
                    success = result?.success == true,
                    resultCount = if (result != null) 1 else 0,
                    message = result?.message ?: ""
                )
                // At 100 records, adding one drops the oldest, so the size stays 100.
                _history.value = (_history.value + record).takeLast(100)
                // 持久化
                persistHistory()
                Log.i("AgentManager", "Agent ${agent.agentName} completed: ${duration}ms")
            } catch (e: Exception) {
                // Cancellation resets isRunning before rethrowing, so a cancelled scheduler does
                // not leave it true. updatePendingActions is skipped in that case; other
                // exceptions are logged and the loop goes on.
                if (e is CancellationException) { _isRunning.value = false; throw e }
                Log.e("AgentManager", "Failed to run agent ${agent.agentName}: ${e.message}", e)
            }
        }

        _isRunning.value = false
        // Pending actions are recomputed only once, after every agent has had its turn.
        updatePendingActions()
        }
    }

    /**
     * 将执行历史写入 SharedPreferences
     */
    private fun persistHistory() {
        // Before initialize, appContext is null and nothing is written.
        val ctx = appContext ?: return
        try {
            val arr = org.json.JSONArray()
            _history.value.forEach { r ->
                arr.put(org.json.JSONObject().apply {
                    put("agentId", r.agentId)
                    put("agentName", r.agentName)
                    put("timestamp", r.timestamp)
                    put("durationMs", r.durationMs)
                    put("success", r.success)
                    put("resultCount", r.resultCount)
                    put("message", r.message)
                })
            }
            // apply() returns at once and writes to disk in the background.
            ctx.getSharedPreferences("agent_execution_history", android.content.Context.MODE_PRIVATE)
                .edit().putString("history", arr.toString()).apply()
        } catch (e: Exception) {
            Log.e("AgentManager", "persist history failed: ${e.message}")
        }
    }

    /**
     * 手动采纳一条建议
     */
    suspend fun executeAction(actionId: String) {
        // Only actions that survived arbitration can be adopted; an unknown id returns without
        // refreshing the pending list.
        val action = _pendingActions.value.find { it.actionId == actionId } ?: return
        // 找到包含该 action 的 agent
        for (agent in agents.values) {
            // Every agent whose action list holds this id executes it, not just the first match.
            if (agent.actions.value.any { it.actionId == actionId }) {
                // Without a runtime context the method returns here, skipping the pending-list
                // refresh at the end.
                val ctx = agentContext ?: return
                agent.executeAction(action, ctx)
                agent.removeAction(actionId)
                // Any entry still carrying this id after removeAction is marked adopted.
                agent._actions.value = agent._actions.value.map {
                    if (it.actionId == actionId) it.copy(adopted = true) else it
                }
                // adoptedCount 必须同步更新，否则 adoptionRate 永远为 0
                val current = agent._stats.value
                agent._stats.value = current.copy(
                    adoptedCount = current.adoptedCount + 1,
                    lastAdoptedAt = System.currentTimeMillis()
                )
                // Runs after the count bump, so the weight and the saved stats include this
                // adoption.
                agent.updateWeight()
                agent.saveStats()
                Log.i(agent.logTag, "Action adopted: $actionId")
            }
        }
        updatePendingActions()
    }

    /**
     * 更新待处理建议列表（经过仲裁）
     */
    internal fun updatePendingActions() {
        // Actions from all agents are pooled, and the arbiter chooses the final list.
        val allActions = agents.values.flatMap { it.actions.value }
        val arbitrated = ActionArbiter.arbitrate(allActions)
        _pendingActions.value = arbitrated
    }

    /**
     * 启动定时调度
     */
    fun startScheduling() {
        scheduleIntervalMs = 2 * 60 * 60_000L
        // Cancelling first ensures only one scheduling loop is ever live.
        schedulerJob?.cancel()
        schedulerJob = null
        Log.i("AgentManager", "Scheduling stopped")
        schedulerJob = scope.launch {
            while (true) {
                // The first scheduled run happens one full interval after starting, not
                // immediately.
                delay(scheduleIntervalMs)
                // Called without a context, so it uses the stored agentContext; if that is null
                // the pass does nothing and the loop keeps waiting.
                runAllAgents()
            }
        }
        Log.i("AgentManager", "Scheduling started with interval ${scheduleIntervalMs}ms")
    }

    /**
     * 获取各 Agent 的状态摘要
     */
    fun getAgentStatuses(): Map<String, AgentStats> {
        return agents.mapValues { (_, agent) ->
            val status = agent.status.value
            val pendingCount = agent.actions.value.size
            val lastRun = agent.results.value.size
            val successRate = if (agent.results.value.isNotEmpty()) {
                // For example, 3 successes out of 4 results gives 0.75.
                agent.results.value.count { it.success }.toFloat() / agent.results.value.size
            } else 0f
            // For example, 2 adopted and 6 dismissed gives 2 / 8 = 0.25; with neither the rate is
            // 0.
            val adoptionRate = if (agent.stats.value.adoptedCount + agent.stats.value.dismissedCount > 0) {
                agent.stats.value.adoptedCount.toFloat() / (agent.stats.value.adoptedCount + agent.stats.value.dismissedCount)
            } else 0f
            AgentStats(
                agentId = agent.agentId,
                agentName = agent.agentName,
                status = status,
                pendingActions = pendingCount,
                totalResults = lastRun,
                successRate = successRate,
                adoptionRate = adoptionRate
            )
        }
    }

    companion object {
        @Volatile
        private var instance: AgentManager? = null

        fun getInstance(): AgentManager {
            return instance ?: synchronized(this) {
                instance ?: AgentManager().also { instance = it }
            }
        }
    }
}
