package com.raltero.app.agent

/** An agent's figures; weight has no constructor parameter, so every instance carries 0. */
data class AgentStats(
    val agentId: String,
    val agentName: String,
    val status: AgentStatus,
    val pendingActions: Int,
    val totalResults: Int,
    val successRate: Float,
    val adoptionRate: Float
) {
    val weight: Float = 0f
}
