/*
 * Records one challenge answer for a word. It reads the user's progress row, adds the review and
 * any correct answer, and derives a new status. It then updates the row or inserts a new one,
 * passes the status change on, and reloads the view model's data.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.WordProgress
import java.util.UUID

suspend fun WordViewModel.markWordChallengedBody(wordId: String, isCorrect: Boolean) {
    val now = System.currentTimeMillis()
    val existing = backendClient.wordProgressDao().getProgress(currentUserId(), wordId)
    // A word with no progress row counts as zero, so a first correct answer gives 1 correct over 1
    // review.
    val newCorrect = (existing?.correctCount ?: 0) + if (isCorrect) 1 else 0
    val newReviews = (existing?.reviewCount ?: 0) + 1
    // A mastered word stays mastered; otherwise three correct answers over three reviews master it
    val newStatus = when {
        existing?.status == "mastered" -> "mastered"
        // Example: 2 correct over 4 reviews plus a correct answer gives 3 and 5, so the word
        // becomes mastered.
        isCorrect && newCorrect >= 3 && newReviews >= 3 -> "mastered"
        // A wrong answer on a word that is not mastered sets it back to new, even when it was
        // learning.
        isCorrect -> "learning"
        else -> "new"
    }
    if (existing != null) {
        backendClient.wordProgressDao().updateProgress(existing.copy(status = newStatus, reviewCount = newReviews, correctCount = newCorrect, lastReviewAt = now, updatedAt = now))
    } else {
        backendClient.wordProgressDao().insertProgress(WordProgress(id = UUID.randomUUID().toString(), wordId = wordId, userId = currentUserId(), status = newStatus, reviewCount = newReviews, correctCount = newCorrect, lastReviewAt = now, createdAt = now, updatedAt = now))
    }
    // The old status is null for a first record, so the callee can tell a new row from a change.
    sedimentWordIfNeeded(wordId, newStatus, previousStatus = existing?.status)
    reloadAll()
}
