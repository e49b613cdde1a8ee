package com.raltero.app.agent

/**
 * What an agent knows about its user when it plans: profile, knowledge, recent activities and the
 * user's current request.
 */
data class AgentContext(
    val userId: String,
    val orgId: String?,
    val userProfile: Map<String, String>,
    val knowledgeBase: List<KnowledgeItem>,
    val recentActivities: List<ActivityItem>,
    val currentTime: Long = System.currentTimeMillis(),
    val userInput: String = "",
    /** Values the app keeps for the agents on this device (e.g. "weekly_reminder"). */
    val localData: Map<String, Any?> = emptyMap()
)
