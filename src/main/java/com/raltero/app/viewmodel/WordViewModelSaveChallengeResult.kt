/*
 * Saves the finished challenge as one result row for the current user, taking the lesson and mode
 * from the first question.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.ChallengeResult
import java.util.UUID

suspend fun WordViewModel.saveChallengeResultBody() {
    // With no questions, nothing is saved and no change is signalled.
    val lessonId = _challengeQuestions.value.firstOrNull()?.word?.lessonId ?: return
    // Score and correct count both store the number of correct answers.
    backendClient.challengeResultDao().insertResult(ChallengeResult(id = UUID.randomUUID().toString(), lessonId = lessonId, userId = currentUserId(), score = _challengeCorrectCount.value, totalQuestions = _challengeQuestions.value.size, correctCount = _challengeCorrectCount.value, mode = _challengeQuestions.value.firstOrNull()?.mode ?: "zh2en", completedAt = System.currentTimeMillis()))
    notifyChanged()
}
