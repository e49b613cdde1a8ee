/*
 * Removes a member by id through the repository; no error is recorded.
 */
package com.raltero.app.viewmodel

internal suspend fun OrgViewModel.runRemoveMember(memberId: String) {
    repository.removeMember(memberId)
}
