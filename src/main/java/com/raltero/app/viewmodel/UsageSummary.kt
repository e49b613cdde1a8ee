/*
 * The usage report for a date range: per-feature, login and per-user feature stats.
 */
package com.raltero.app.viewmodel

data class UsageSummary(
    val startDate: String,
    val endDate: String,
    val featureStats: List<FeatureStat>,
    val loginStats: List<LoginStat>,
    val userFeatureStats: List<UserFeatureStat>
)
