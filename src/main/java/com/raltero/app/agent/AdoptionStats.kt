package com.raltero.app.agent

/** How often an agent's suggestions were adopted or dismissed, and when last. */
data class AdoptionStats(
    val adoptedCount: Int = 0,
    val dismissedCount: Int = 0,
    val lastAdoptedAt: Long = 0,
    val lastDismissedAt: Long = 0
)
