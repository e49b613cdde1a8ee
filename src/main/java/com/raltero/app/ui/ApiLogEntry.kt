package com.raltero.app.ui

/**
 * This is an immutable record of one API call with value equality over all fourteen fields.
 * totalTokens is stored as given, not derived from inputTokens plus outputTokens.
 */
data class ApiLogEntry(
    val id: String,
    val provider: String,
    val model: String,
    val callType: String,
    val inputTokens: Int,
    val outputTokens: Int,
    val totalTokens: Int,
    val durationMs: Int,
    val success: Boolean,
    val errorMessage: String,
    val timestamp: Long,
    val timestampStr: String,
    val sessionId: String,
    val userNickname: String,
)
