package com.raltero.app.data

/**
 * 成员使用情况统计
 */
data class MemberUsageStat(
    val userId: String = "",
    val nickname: String = "",
    val phone: String = "",
    val role: String = "member",
    val joinedAt: Long = 0,
    val sessionCount: Int = 0,           // 会话数
    val durationSeconds: Long = 0,       // 会话时长(秒)
    val aiCallCount: Int = 0,            // AI 调用次数
    val asrMinutes: Double = 0.0,        // ASR 分钟数
    val activeDays: Int = 0,             // 活跃天数
    val lastLoginAt: Long = 0,           // 最近登录
    val memberLevel: String = "member"   // 用户层级
)
