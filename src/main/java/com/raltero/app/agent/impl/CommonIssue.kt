package com.raltero.app.agent.impl

/** A problem many team members ran into, with its severity ("medium" or "high"). */
data class CommonIssue(
    val id: String,
    val description: String,
    val severity: String,
    val detectedAt: Long
)
