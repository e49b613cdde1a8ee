package com.raltero.app.agent

import com.raltero.app.engine.SedimentationBus

private suspend fun BaseAgent.depositKnowledgeItems(result: AgentResult, ctx: AgentContext) {
    for (item in result.knowledgeToDeposit) {
        // Per-item try: one failed deposit is logged, and the remaining items are still sent.
        try {
            // Stored as non-persistent under the context's user.
            SedimentationBus.sediment(
                content = item.content,
                title = item.title,
                type = item.type,
                tags = item.tags,
                sourceAgentId = agentName,
                isPersistent = false,
                userId = ctx.userId
            )
            android.util.Log.i(logTag, "Knowledge deposited: ${item.title}")
        } catch (e: Exception) {
            android.util.Log.w(logTag, "Knowledge deposit failed: ${e.message}")
        }
    }
}
