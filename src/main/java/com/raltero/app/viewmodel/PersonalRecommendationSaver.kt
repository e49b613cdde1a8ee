/*
 * Fetches a personal recommendation for the user, merges its summary and learning tips into one
 * text, and saves it as a personal knowledge item through the view model's database. Any exception
 * is logged and swallowed, so a failed save never reaches the caller.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.data.KnowledgeItemKind
import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.engine.innovation.PersonalRecommendationService

internal suspend fun SessionViewModel.savePersonalRecommendation(userId: String) {
    try {
        val recResult = PersonalRecommendationService.getRecommendations(userId, 3)
        if (recResult == null) {
            return
        }

        val tips = recResult.learningTips
        val summary = recResult.summary

        // Nothing is saved only when both parts are empty; a blank summary with tips, or a summary
        // without tips, still produces content.
        if (summary.isBlank() && tips.isEmpty()) {
            return
        }

        val content = buildString {
            if (summary.isNotBlank()) {
                append(summary)
                append("\n")
            }
            if (tips.isNotEmpty()) {
                append("学习建议：\n")
                append(tips.joinToString("\n") { tip -> "• $tip" })
            }
        }

        // The id is the same on every save for a user; content is cut to 500 characters, which can
        // split the last tip.
        val item = PersonalKnowledgeItem(
            id = "rec_${userId}",
            userId = userId,
            kind = KnowledgeItemKind.KEY_POINT.code,
            title = "个性化学习推荐",
            content = content.take(500),
            createdAt = System.currentTimeMillis(),
        )

        val dao = database.personalKnowledgeDao()
        dao.insertItem(item)
        Log.i("SessionViewModel", "[Innovation] personal recommendation saved")
    } catch (e: Exception) {
        Log.w("SessionViewModel", "[Innovation] personal recommendation save failed (non-blocking): ${e.message}")
    }
}
