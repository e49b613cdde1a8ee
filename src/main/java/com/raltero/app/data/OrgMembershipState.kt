/*
 * Describes membership in one organization or the personal space.
 */
package com.raltero.app.data

data class OrgMembershipState(
    val orgId: String = "",                // "" = 个人空间
    val orgName: String = "",
    val role: String = "personal",         // admin / member / personal
    val memberCount: Int = 0
) {
    val isAdmin: Boolean get() = role == "admin"
    /**
     * Either check suffices: role admin with empty orgId reports both isAdmin and isPersonal.
     */
    val isPersonal: Boolean get() = role == "personal" || orgId.isEmpty()
}
