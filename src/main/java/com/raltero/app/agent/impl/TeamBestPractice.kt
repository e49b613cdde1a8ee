package com.raltero.app.agent.impl

/** A practice worth sharing with the team, with its category and author. */
data class TeamBestPractice(
    val id: String,
    val title: String,
    val description: String,
    val category: String,
    val authorId: String,
    val createdAt: Long
)
