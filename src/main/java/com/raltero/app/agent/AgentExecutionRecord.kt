package com.raltero.app.agent

/** One run of an agent: when, how long, whether it succeeded and how many results it gave. */
data class AgentExecutionRecord(
    val agentId: String,
    val agentName: String,
    val timestamp: Long,
    val durationMs: Long,
    val success: Boolean,
    val resultCount: Int,
    val message: String
)
