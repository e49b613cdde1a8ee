package com.raltero.app.agent.impl

/** One day's learning task of a weekly plan; date is "yyyy-MM-dd", duration in minutes. */
data class LearningTask(
    val id: String,
    val title: String,
    val description: String,
    val date: String,
    val duration: Int,
    val completed: Boolean = false
)
