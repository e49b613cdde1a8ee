package com.raltero.app.agent

/**
 * Immutable result of one agent run. Every field is set once; success has no default, and the
 * timestamp is the moment the result is made.
 */
data class AgentResult(
    val agentId: String = "",
    val agentName: String = "",
    val success: Boolean,
    val message: String = "",
    val summary: String = "",
    val data: Map<String, Any?> = emptyMap(),
    val nextActions: List<AgentAction> = emptyList(),
    val knowledgeToDeposit: List<KnowledgeToDeposit> = emptyList(),
    /** What the agent found that other agents may want (broadcast as DISCOVERY). */
    val discovery: String = "",
    val timestamp: Long = System.currentTimeMillis()
)
