package com.raltero.app.data

/**
 * API 调用日志记录
 */
data class ApiCallLog(
    val id: String = "",
    val orgId: String = "",
    val userId: String = "",
    val userNickname: String = "",
    val provider: String = "",
    val model: String = "",
    val callType: String = "",
    val inputTokens: Int = 0,
    val outputTokens: Int = 0,
    val totalTokens: Int = 0,
    val costUsd: Double = 0.0,
    val durationMs: Long = 0,
    val success: Boolean = true,
    val errorMessage: String = "",
    val timestamp: Long = 0,
    val timestampStr: String = "",
    /** 会话 ID */
    val sessionId: String = ""
)
