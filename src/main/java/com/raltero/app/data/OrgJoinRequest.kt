/*
 * Describes one application to join an organization and its review outcome.
 */
package com.raltero.app.data

/**
 * Every field defaults, so a bare instance is pending with zero timestamps.
 */
data class OrgJoinRequest(
    val id: String = "",
    val orgId: String = "",
    val orgName: String = "",
    val applicantId: String = "",
    val applicantName: String = "",
    val applicantPhone: String = "",
    val message: String = "",
    val status: String = "pending",
    val reviewerId: String = "",
    val reviewerName: String = "",
    val reviewedAt: Long = 0,
    val createdAt: Long = 0,
    val createdAtStr: String = ""
)
