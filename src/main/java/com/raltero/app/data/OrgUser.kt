/*
 * Holds one user's organization profile; each text field defaults to empty and isAdmin to false.
 */
package com.raltero.app.data

/**
 * Since every parameter has a default, OrgUser() can be built with no arguments.
 */
data class OrgUser(
    val userId: String = "",
    val nickname: String = "",
    val phone: String = "",
    val orgId: String = "",
    val orgName: String = "",
    val department: String = "",
    val isAdmin: Boolean = false,
    val managedOrgPath: String = "",
    val avatarUrl: String = "",
)
