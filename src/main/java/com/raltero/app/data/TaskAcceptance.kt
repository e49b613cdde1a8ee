package com.raltero.app.data

// ── 任务 ──

data class TaskAcceptance(
    val userId: String = "",
    val userName: String = "",
    val acceptedAt: Long = 0L,
    val practiceSessionId: String = "",  // 完成练习后关联的会话ID
    val completedAt: Long = 0L,
)
