package com.raltero.app.ui

/**
 * Immutable holder of one member's scores. Equality and hashing cover all five fields, in the same
 * order.
 */
data class MemberSkillSummary(
    val userId: String,
    val userName: String,
    val scores: Map<String, Double>,
    val overallScore: Double,
    val shortfallDimensions: List<String>,
)
