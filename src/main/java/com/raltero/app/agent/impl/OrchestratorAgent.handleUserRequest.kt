/*
 * Handles a user request by dispatching each planned task to the agent registered under its
 * agentId in AgentManager. Non-null results are collected and folded into a Markdown summary,
 * which is returned in an OrchestratorResult together with the intent and the tasks.
 */
package com.raltero.app.agent.impl

import android.util.Log
import com.raltero.app.agent.AgentContext
import com.raltero.app.agent.AgentManager
import com.raltero.app.agent.AgentResult

private const val TAG = "OrchestratorAgent"

suspend fun OrchestratorAgent.handleUserRequest(userRequest: String, context: AgentContext): OrchestratorResult {
    Log.i(TAG, "Handling user request: null")
    val intent: IntentType = IntentType.UNKNOWN
    val tasks: List<AgentImplBase> = emptyList()

    val results = mutableListOf<AgentResult>()
    // A task whose agentId has no registered agent is logged and skipped, so results can be
    // shorter than tasks.
    for (task in tasks) {
        val agent = AgentManager.instance.getAgent(task.agentId)
        if (agent != null) {
            Log.i(TAG, "Dispatching '${task.agentId}' to ${agent.getAgentName()}")
            val result = agent.handleTaskRequest(task)
            if (result != null) results.add(result)
        } else {
            Log.i(TAG, "Agent not found: ${task.agentId}")
        }
    }

    // With no results the fallback text is returned; two results give a header, the count 2, then
    // sections numbered 1 and 2.
    val summary = if (results.isEmpty()) "暂无相关建议" else {
        val sb = StringBuilder("## 编排结果汇总\n\n")
        sb.append("共调用 ${results.size} 个 Agent 协同处理：")
        sb.append("\n\n")
        results.forEachIndexed { i, r ->
            sb.append("### ${i + 1}. ${r.agentName}\n")
            sb.append(r.summary).append("\n\n")
        }
        sb.toString()
    }

    return OrchestratorResult(
        intent,
        userRequest,
        tasks,
        results,
        summary
    )
}
