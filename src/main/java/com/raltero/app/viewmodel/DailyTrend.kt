/*
 * One day's usage: label, timestamp, session count, total duration and message count.
 */
package com.raltero.app.viewmodel

data class DailyTrend(
    val dateLabel: String,
    val timestamp: Long,
    val sessionCount: Int,
    val totalDuration: Long,
    val messageCount: Int
)
