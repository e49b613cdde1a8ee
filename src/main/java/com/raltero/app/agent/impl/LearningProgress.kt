package com.raltero.app.agent.impl

/** A week's progress: tasks done of the total, and the score (completion in percent). */
data class LearningProgress(
    val weekNumber: Int,
    val totalTasks: Int,
    val completedTasks: Int,
    val score: Int,
    val timestamp: Long
)
