/*
 * Asks the repository to regenerate the invite code for the current organization, skipping a blank
 * id.
 */
package com.raltero.app.viewmodel

internal suspend fun OrgViewModel.runRegenerateInviteCode() {
    val org = membershipFlow.value.orgId
    if (org.isNotEmpty()) {
        repository.regenerateInviteCode(org)
    }
}
