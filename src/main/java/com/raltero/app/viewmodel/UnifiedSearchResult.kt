package com.raltero.app.viewmodel

/** 沟通总结页的一条搜索结果（沟通消息或已保存会话） */
data class UnifiedSearchResult(
    val sessionId: String,
    val label: String,
    val role: String,
    val content: String,
    val sceneName: String,
    val timestamp: Long,
    val sourceType: String
)
