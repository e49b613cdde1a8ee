/*
 * Runs a customer-relationship agent that keeps three in-memory lists (customers, follow-up
 * records and important dates) and fills them from JSON strings in the "customer_agent"
 * SharedPreferences when initialize runs. plan turns those lists into up to four actions: a
 * reminder, a follow-up recommendation, a high-value alert and, on Mondays, a weekly-plan task.
 * executeAction handles each action by its type. RECOMMEND and CREATE_TASK build prompts from the
 * lists and pass them to fetchAiSuggestion. initialize must complete before plan, or plan works on
 * empty lists and returns no actions.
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
import com.raltero.app.engine.SedimentationBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Customer relationship assistant agent: builds customer profiles,
 * times follow-ups and generates communication strategies.
 */
class CustomerRelationAgent(context: Context) : BaseAgent(
    agentId = "customer_relation",
    agentName = "客户关系助手",
    description = "自动管理客户关系，构建客户画像、预测跟进时机、生成沟通策略，提升客户转化率",
    priority = AgentPriority.HIGH,
    context = context
) {
    /**
     * Cleared and refilled only by loadCustomers. plan, executeAction and both generators read it.
     */
    val customers = mutableListOf<CustomerProfile>()
    /**
     * Matched to customers by customerId. The latest date per customer counts as that customer's
     * last contact.
     */
    val followUpRecords = mutableListOf<FollowUpRecord>()
    val importantDates = mutableListOf<ImportantDate>()

    /**
     * Runs four independent checks and adds at most one action per check, in this order: REMIND,
     * RECOMMEND, NOTIFY, CREATE_TASK. If no check fires, it returns an empty list.
     */
    override fun plan(context: AgentContext): List<AgentAction> {
        val actions = mutableListOf<AgentAction>()
        val now = System.currentTimeMillis()

        // 1. Check for important dates to remind
        val upcomingDates = importantDates.filter { date ->
            date.date > now && date.date - now < TimeUnit.DAYS.toMillis(7)
        }

        // The window is strictly in the future and under seven days away. A date six days and 23
        // hours ahead is included, while one exactly seven days ahead or already past is not.
        if (upcomingDates.isNotEmpty()) {
            actions.add(AgentAction(
                type = AgentActionType.REMIND,
                title = "${upcomingDates.size} 个重要节点即将到来",
                description = upcomingDates.joinToString("; ") {
                    "${it.customerName}: ${it.type}"
                },
                priority = AgentPriority.HIGH
            ))
        }

        // 2. Check for customers needing follow-up
        val needFollowUp = customers.filter { customer ->
            val lastContact = followUpRecords.filter { it.customerId == customer.id }
                .maxByOrNull { it.date }?.date ?: 0L

            // A lastContact of 0 means the customer has no records, or has records dated 0. Such
            // customers qualify only if their status is NEW.
            when {
                lastContact == 0L -> customer.status == CustomerStatus.NEW
                else -> {
                    // toDays truncates. A WARM customer last contacted 6.9 days ago gives 6, which
                    // is below 7, so it is skipped until a full seventh day passes.
                    val daysSince = TimeUnit.MILLISECONDS.toDays(now - lastContact)
                    // This when is exhaustive over CustomerHeat with no else branch, so a new heat
                    // value must get its own threshold here.
                    val threshold = when (customer.heat) {
                        CustomerHeat.HOT -> 3L
                        CustomerHeat.WARM -> 7L
                        CustomerHeat.COLD -> 14L
                    }
                    daysSince >= threshold
                }
            }
        }

        if (needFollowUp.isNotEmpty()) {
            actions.add(AgentAction(
                type = AgentActionType.RECOMMEND,
                title = "${needFollowUp.size} 位客户需要跟进",
                description = "基于客户热度和上次跟进时间，这些客户需要主动联系",
                priority = AgentPriority.HIGH,
                params = mapOf("customerIds" to needFollowUp.map { it.id })
            ))
        }

        // 3. Check customer relationship health
        val unhealthyRelationships = customers.filter { customer ->
            customer.value == CustomerValue.HIGH &&
            followUpRecords.none { record ->
                record.customerId == customer.id &&
                now - record.date < TimeUnit.DAYS.toMillis(7)
            }
        }

        // A HIGH-value customer qualifies if no record falls in the last seven days, including
        // customers who were never contacted. A record dated in the future gives a negative
        // difference, so it counts as recent.
        if (unhealthyRelationships.isNotEmpty()) {
            actions.add(AgentAction(
                type = AgentActionType.NOTIFY,
                title = "高价值客户提醒",
                description = "${unhealthyRelationships.size} 位高价值客户超过7天未联系，请及时跟进",
                priority = AgentPriority.CRITICAL
            ))
        }

        // 4. Generate follow-up schedule
        val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Uses the device's default time zone. Each plan call made on a Monday adds this task
        // again.
        if (dayOfWeek == Calendar.MONDAY) {
            actions.add(AgentAction(
                type = AgentActionType.CREATE_TASK,
                title = "本周客户跟进计划",
                description = "基于客户优先级和跟进周期，生成本周跟进计划",
                priority = AgentPriority.MEDIUM
            ))
        }

        return actions
    }

    /**
     * REMIND and NOTIFY only return a success result carrying the customer count; nothing is sent
     * from this method. Any type other than the four listed returns success = false.
     */
    override suspend fun executeAction(action: AgentAction, context: AgentContext): AgentResult {
        return when (action.type) {
            AgentActionType.REMIND, AgentActionType.NOTIFY -> {
                AgentResult(
                    agentId = agentId,
                    agentName = agentName,
                    success = true,
                    message = "已发送提醒",
                    summary = "客户提醒已发送",
                    data = mapOf("customers" to customers.size)
                )
            }
            AgentActionType.RECOMMEND -> {
                generateFollowUpStrategy()
            }
            AgentActionType.CREATE_TASK -> {
                generateWeeklyFollowUpPlan()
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
     * Loads all three lists on the IO dispatcher. It returns true in every completed case, because
     * each loader catches and logs its own exceptions.
     */
    override suspend fun initialize(context: AgentContext): Boolean {
        super.initialize(context)
        
        withContext(Dispatchers.IO) {
            loadCustomers()
            loadFollowUpRecords()
            loadImportantDates()
        }
        
        return true
    }

    /**
     * Uses looser criteria than plan. Any customer with no records, or with a last contact more
     * than three days ago, qualifies whatever their heat or status. Only the first three in list
     * order get prompts.
     */
    private suspend fun generateFollowUpStrategy(): AgentResult {
        val needFollowUp = customers.filter { customer ->
            val lastContact = followUpRecords.filter { it.customerId == customer.id }
                .maxByOrNull { it.date }?.date ?: 0L
            
            // The comparison is strict. A contact exactly three days ago in milliseconds is not
            // over the limit, so that customer is excluded.
            lastContact == 0L || System.currentTimeMillis() - lastContact > TimeUnit.DAYS.toMillis(3)
        }

        if (needFollowUp.isEmpty()) {
            return AgentResult(
                success = true,
                message = "没有需要跟进的客户"
            )
        }

        val strategies = mutableListOf<String>()
        
        // Each customer's request is isolated, so one failure leaves out only that customer. The
        // success message and the data report only the strategies that were produced.
        for (customer in needFollowUp.take(3)) {
            try {
                val prompt = """
                    请为以下客户生成跟进策略：
                    客户姓名：${customer.name}
                    客户公司：${customer.company}
                    客户职位：${customer.position}
                    客户热度：${customer.heat}
                    客户价值：${customer.value}
                    上次跟进：${customer.lastContactNote ?: "首次联系"}
                    客户痛点：${customer.painPoints.joinToString(", ")}
                    
                    请生成：
                    1. 跟进目标（本次联系要达成什么）
                    2. 沟通策略（如何开场、如何推进）
                    3. 推荐话术（具体的沟通内容）
                    4. 注意事项（客户敏感点、禁忌）
                    5. 预期成果和下一步
                """.trimIndent()

                val result = fetchAiSuggestion(
                    prompt = prompt,
                    systemPrompt = "你是资深销售顾问和客户关系管理专家",
                    logTag = "customer_followup"
                )
                
                strategies.add("【${customer.name}】\n$result")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(logTag, "Failed to generate strategy for ${customer.name}: ${e.message}", e)
            }
        }

        // The document is a heading followed by one "【name】" block per generated strategy, in
        // generation order.
        val strategyDoc = buildString {
            append("# 客户跟进策略\n")
            strategies.forEach { appendLine(it) }
        }

        return AgentResult(
            success = true,
            message = "已为 ${strategies.size} 位客户生成跟进策略",
            summary = "已为 ${strategies.size} 位客户生成跟进策略",
            data = mapOf("strategies" to strategies),
            knowledgeToDeposit = if (strategies.isNotEmpty()) {
                // Knowledge is deposited only when at least one strategy succeeded. The sessionId
                // includes the current time in milliseconds.
                listOf(KnowledgeToDeposit(
                    title = "客户跟进策略 - ${strategies.size}位",
                    content = strategyDoc,
                    type = SedimentationBus.SedimentType.PRACTICE_REPORT,
                    tags = com.raltero.app.engine.SedimentTags(
                        scene = "跟进策略",
                        sessionId = "followup_${System.currentTimeMillis()}"
                    )
                ))
            } else emptyList()
        )
    }

    private suspend fun generateWeeklyFollowUpPlan(): AgentResult {
        // sortedBy on the CustomerValue enum orders by declaration order, and take(10) keeps the
        // first ten. With no customers, the list line in the prompt is empty.
        val prompt = """
            请基于以下客户列表，生成本周客户跟进计划：
            ${customers.sortedBy { it.value }.take(10).joinToString("\n") { "- ${it.name} (${it.company}): ${it.heat}, ${it.value}" }}
            
            请按优先级安排本周跟进计划：
            1. 周一到周五每天跟进哪些客户
            2. 每位客户的跟进重点
            3. 预期达成的目标
            4. 时间分配建议
        """.trimIndent()

        // Unlike generateFollowUpStrategy, this call has no try/catch, so exceptions from
        // fetchAiSuggestion propagate to the caller of executeAction.
        val result = fetchAiSuggestion(
            prompt = prompt,
            systemPrompt = "你是资深销售管理专家",
            logTag = "customer_plan"
        )

        return AgentResult(
            success = true,
            message = "周跟进计划生成完成",
            data = mapOf("plan" to result)
        )
    }

    // Loading of persisted data
    fun loadCustomers() {
        // If the "customers" key is absent, the method returns and leaves the current list
        // untouched. The list is cleared only after the JSON parses as an array. If an element
        // fails partway through, the entries already added remain and the error is logged.
        try {
            val prefs = RalteRoApp.instance.getSharedPreferences("customer_agent", Context.MODE_PRIVATE)
            val json = prefs.getString("customers", null) ?: return
            val arr = org.json.JSONArray(json)
            customers.clear()
            for (i in 0 until arr.length()) {
                val customerJson = arr.getJSONObject(i)
                val painPointsArr = customerJson.optJSONArray("painPoints")
                // A missing array gives an empty list. Entries that are JSON null become empty
                // strings.
                val painPoints = if (painPointsArr != null) {
                    (0 until painPointsArr.length()).map { painPointsArr.optString(it, "") }
                } else emptyList()
                val interestsArr = customerJson.optJSONArray("interests")
                val interests = if (interestsArr != null) {
                    (0 until interestsArr.length()).map { interestsArr.optString(it, "") }
                } else emptyList()
                val tagsArr = customerJson.optJSONArray("tags")
                val tags = if (tagsArr != null) {
                    (0 until tagsArr.length()).map { tagsArr.optString(it, "") }
                } else emptyList()
                
                customers.add(CustomerProfile(
                    id = customerJson.optString("id", "cust_$i"),
                    name = customerJson.optString("name", "未知客户"),
                    company = customerJson.optString("company", ""),
                    position = customerJson.optString("position", ""),
                    phone = customerJson.optString("phone", ""),
                    email = customerJson.optString("email", ""),
                    value = try { CustomerValue.valueOf(customerJson.optString("value", "MEDIUM")) } catch (_: Exception) { CustomerValue.MEDIUM },
                    heat = try { CustomerHeat.valueOf(customerJson.optString("heat", "WARM")) } catch (_: Exception) { CustomerHeat.WARM },
                    status = try { CustomerStatus.valueOf(customerJson.optString("status", "NEW")) } catch (_: Exception) { CustomerStatus.NEW },
                    painPoints = painPoints,
                    interests = interests,
                    lastContactNote = customerJson.optString("lastContactNote", null),
                    tags = tags,
                    createdAt = customerJson.optLong("createdAt", System.currentTimeMillis())
                ))
            }
        } catch (e: Exception) {
            Log.w(logTag, "Failed to load customers: ${e.message}")
        }
    }

    /**
     * Follows the same load pattern as loadCustomers, using the "followUpRecords" key.
     */
    fun loadFollowUpRecords() {
        try {
            val prefs = RalteRoApp.instance.getSharedPreferences("customer_agent", Context.MODE_PRIVATE)
            val json = prefs.getString("followUpRecords", null) ?: return
            val arr = org.json.JSONArray(json)
            followUpRecords.clear()
            for (i in 0 until arr.length()) {
                val recordJson = arr.getJSONObject(i)
                followUpRecords.add(FollowUpRecord(
                    id = recordJson.optString("id", "rec_$i"),
                    customerId = recordJson.optString("customerId", ""),
                    date = recordJson.optLong("date", System.currentTimeMillis()),
                    type = recordJson.optString("type", "拜访"),
                    content = recordJson.optString("content", ""),
                    outcome = recordJson.optString("outcome", "")
                ))
            }
        } catch (e: Exception) {
            Log.w(logTag, "Failed to load follow-up records: ${e.message}")
        }
    }

    /**
     * Follows the same load pattern, using the "importantDates" key.
     */
    fun loadImportantDates() {
        try {
            val prefs = RalteRoApp.instance.getSharedPreferences("customer_agent", Context.MODE_PRIVATE)
            val json = prefs.getString("importantDates", null) ?: return
            val arr = org.json.JSONArray(json)
            importantDates.clear()
            for (i in 0 until arr.length()) {
                val dateJson = arr.getJSONObject(i)
                importantDates.add(ImportantDate(
                    id = dateJson.optString("id", "date_$i"),
                    customerId = dateJson.optString("customerId", ""),
                    customerName = dateJson.optString("customerName", ""),
                    type = dateJson.optString("type", ""),
                    date = dateJson.optLong("date", System.currentTimeMillis()),
                    note = dateJson.optString("note", "")
                ))
            }
        } catch (e: Exception) {
            Log.w(logTag, "Failed to load important dates: ${e.message}")
        }
    }
}
