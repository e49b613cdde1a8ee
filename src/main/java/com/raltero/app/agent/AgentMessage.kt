package com.raltero.app.agent

/**
 * One message on the AgentBus. A message made without a sender comes from "system" and goes to
 * every agent ("*"), stamped with the current time.
 */
data class AgentMessage(
    val type: AgentBus.EventType,
    val fromAgentId: String = "system",
    val toAgentId: String = "*",
    val content: String = "",
    val description: String = "",
    val data: Map<String, Any?> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis()
)
