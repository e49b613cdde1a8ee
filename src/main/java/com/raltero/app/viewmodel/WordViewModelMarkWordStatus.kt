/*
 * Sets a word's status as given and counts it as one more review, leaving the correct count
 * unchanged. It creates the progress row when none exists, then reloads the data and signals a
 * change.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.WordProgress
import java.util.UUID

suspend fun WordViewModel.markWordStatusBody(wordId: String, status: String) {
    val now = System.currentTimeMillis()
    val existing = backendClient.wordProgressDao().getProgress(currentUserId(), wordId)
    if (existing != null) {
        // The status string is stored as given, so this can also move a mastered word back.
        backendClient.wordProgressDao().updateProgress(existing.copy(status = status, reviewCount = existing.reviewCount + 1, lastReviewAt = now, updatedAt = now))
    } else {
        backendClient.wordProgressDao().insertProgress(WordProgress(id = UUID.randomUUID().toString(), wordId = wordId, userId = currentUserId(), status = status, reviewCount = 1, correctCount = 0, lastReviewAt = now, createdAt = now, updatedAt = now))
    }
    sedimentWordIfNeeded(wordId, status, previousStatus = existing?.status)
    reloadAll()
    notifyChanged()
}
