/*
 * Changes a member's role, passing the role string to the repository unchanged.
 */
package com.raltero.app.viewmodel

internal suspend fun OrgViewModel.runUpdateMemberRole(memberId: String, role: String) {
    repository.updateMemberRole(memberId, role)
}
