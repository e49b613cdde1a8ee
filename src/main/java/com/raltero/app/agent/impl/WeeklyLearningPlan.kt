package com.raltero.app.agent.impl

/** A week's learning plan: theme, goals, daily tasks and resources, from start to end time. */
data class WeeklyLearningPlan(
    val weekNumber: Int,
    val theme: String,
    val goals: List<String>,
    val tasks: List<LearningTask>,
    val resources: List<String>,
    val weekStartTime: Long,
    val weekEndTime: Long
)
