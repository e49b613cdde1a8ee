package com.raltero.app.agent.impl

/** One follow-up with a customer: when, how, what was said and the outcome. */
data class FollowUpRecord(
    val id: String,
    val customerId: String,
    val date: Long,
    val type: String,
    val content: String,
    val outcome: String
)
