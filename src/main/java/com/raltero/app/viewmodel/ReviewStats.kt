/*
 * Review counters, all zero by default: total, completed, per-grade counts and mastered.
 */
package com.raltero.app.viewmodel

data class ReviewStats(
    val total: Int = 0,
    val completed: Int = 0,
    val againCount: Int = 0,
    val hardCount: Int = 0,
    val goodCount: Int = 0,
    val easyCount: Int = 0,
    val masteredCount: Int = 0
)
