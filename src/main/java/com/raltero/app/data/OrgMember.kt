/*
 * Records one user's membership and role in an organization.
 */
package com.raltero.app.data

data class OrgMember(
    val id: String = "",
    val orgId: String = "",
    val userId: String = "",
    val userNickname: String = "",
    val userPhone: String = "",
    val role: String = "member",           // admin / member
    val joinedAt: Long = 0,
    val joinedAtStr: String = "",
    val avatarUrl: String = ""
) {
    /**
     * Case-sensitive; any role but exactly admin, even empty, is not admin.
     */
    val isAdmin: Boolean get() = role == "admin"
}
