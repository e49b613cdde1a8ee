/*
 * Holds aggregated API call figures for one time window; periodDisplay renders that window as two
 * "MM-dd HH:mm" stamps in the device's default time zone.
 */
package com.raltero.app.data

data class ApiCallStats(
    val totalCalls: Int = 0,
    val totalTokens: Int = 0,
    val totalCostUsd: Double = 0.0,
    val successRate: Float = 0f,
    val avgDurationMs: Long = 0,
    val callsByProvider: Map<String, Int> = emptyMap(),
    val callsByType: Map<String, Int> = emptyMap(),
    val recentCalls: List<ApiCallLog> = emptyList(),
    val periodStart: Long = 0,
    val periodEnd: Long = 0,
) {
    /**
     * A fresh SimpleDateFormat is built on every read, so no formatter instance is shared between
     * threads.
     */
    val periodDisplay: String get() {
        val sdf = java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.CHINA)
        return "${sdf.format(java.util.Date(periodStart))} ~ ${sdf.format(java.util.Date(periodEnd))}"
    }
}
