/*
 * An activity entry that agents see among the user's recent activities.
 */
package com.raltero.app.agent

data class ActivityItem(
    val id: String,
    val type: String,
    val title: String,
    val description: String,
    val timestamp: Long
)
