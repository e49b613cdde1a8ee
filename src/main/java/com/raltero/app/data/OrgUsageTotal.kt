package com.raltero.app.data

/** 组织用量汇总 */
data class OrgUsageTotal(
    val memberCount: Int = 0,
    val totalSessions: Int = 0,
    val totalDuration: Long = 0,
    val totalAiCalls: Int = 0,
    val totalAsrMinutes: Double = 0.0,
)
