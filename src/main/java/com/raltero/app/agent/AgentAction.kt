package com.raltero.app.agent

/**
 * One planned action of an agent. A new action gets a random id, the current time, priority
 * MEDIUM and type RECOMMEND unless given; scheduledTime and adopted start null.
 */
data class AgentAction(
    val actionId: String = java.util.UUID.randomUUID().toString(),
    val agentId: String = "",
    val type: AgentActionType = AgentActionType.RECOMMEND,
    val title: String,
    val description: String = "",
    val priority: AgentPriority = AgentPriority.MEDIUM,
    val scheduledTime: Long? = null,
    val targetId: String? = null,
    val params: Map<String, Any?> = emptyMap(),
    val createdAt: Long = System.currentTimeMillis(),
    val adopted: Boolean? = null
)
