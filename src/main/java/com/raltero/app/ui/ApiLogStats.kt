package com.raltero.app.ui

/**
 * equals, hashCode and toString cover the same seven fields in constructor order.
 */
data class ApiLogStats(
    val totalCalls: Int,
    val totalTokens: Int,
    val successRate: Float,
    val avgDurationMs: Int,
    val totalCostUsd: Float,
    val callsByProvider: Map<String, Int>,
    val callsByType: Map<String, Int>,
)
