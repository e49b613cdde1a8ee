/*
 * Stores one snapshot of all the current user's wrong answers in wrongAnswers.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.first

// ============ Loading Functions ============

suspend fun SyncDetailViewModel.loadWrongAnswers() {
    database.syncWrongAnswerDao().getAllWrongAnswers(currentUserId()).first().let {
        wrongAnswers.value = it
    }
}
