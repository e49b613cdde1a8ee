package com.raltero.app.agent.impl

/** One customer the customer-relation agent keeps: contact data, value, heat, status and notes. */
data class CustomerProfile(
    val id: String,
    val name: String,
    val company: String,
    val position: String,
    val phone: String,
    val email: String,
    val value: CustomerValue,
    val heat: CustomerHeat,
    val status: CustomerStatus,
    val painPoints: List<String>,
    val interests: List<String>,
    val lastContactNote: String?,
    val tags: List<String>,
    val createdAt: Long
)
