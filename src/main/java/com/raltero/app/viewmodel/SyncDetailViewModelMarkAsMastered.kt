/*
 * Saves the wrong answer as mastered with one more review and a new timestamp, deletes the current
 * user's pending review plans for it, then applies mastery to its knowledge point.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.SyncWrongAnswer

/**
 * Mark a wrong answer as mastered — remove from review plan.
 */
suspend fun SyncDetailViewModel.markAsMastered(wrongAnswer: SyncWrongAnswer) {
    val dao = database.syncWrongAnswerDao()
    dao.update(
        wrongAnswer.copy(
            masteryStatus = "mastered",
            reviewCount = wrongAnswer.reviewCount + 1,
            updatedAt = System.currentTimeMillis()
        )
    )
    database.syncReviewPlanDao().deletePendingByWrongAnswer(currentUserId(), wrongAnswer.id)
    applyMastery(20, wrongAnswer.knowledgePointId, true)
}
