/*
 * Forwards cancellation of the join request with the given id to the repository.
 */
package com.raltero.app.viewmodel

internal suspend fun OrgViewModel.cancelJoinRequestBody(requestId: String) {
    repository.cancelJoinRequest(requestId)
}
