/*
 * Stores one snapshot of the current user's pending wrong-answer reviews in pendingReviews.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.first

suspend fun SyncDetailViewModel.loadPendingReviews() {
    val dao = database.syncWrongAnswerDao()
    dao.getPendingReviews(currentUserId()).first().let {
        pendingReviews.value = it
    }
}
