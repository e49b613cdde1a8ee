/*
 * Holds the trend screen's state: per-day trends, totals and averages over rangeDays (30 by
 * default), plus the AI insight with its loading flags.
 */
package com.raltero.app.viewmodel

data class TrendUiState(
    val isLoading: Boolean = false,
    val dailyTrends: List<DailyTrend> = emptyList(),
    val totalSessions: Int = 0,
    val totalDuration: Long = 0L,
    val totalMessages: Int = 0,
    val avgSessionsPerDay: Double = 0.0,
    val partnerCount: Int = 0,
    val aiInsight: String = "",
    val isInsightLoading: Boolean = false,
    val error: String? = null,
    val rangeDays: Int = 30
)
