/*
 * Counts the current user's activity over the last 30 days and publishes it into growthStats as a
 * map with the keys sessions, durationMin, practice and knowledge. Any failure outside the
 * knowledge query sets the state to null.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.RalteRoApp
import com.raltero.app.engine.SpeakerProfileManager

internal suspend fun loadPortraitGrowthStats(
    context: Context,
    growthStats: MutableState<Map<String, Int>?>
) {
    try {
        val app = context.applicationContext as RalteRoApp
        val db = app.database
        val userId = SpeakerProfileManager.userId
        // The 30L keeps this arithmetic in Long, because 2,592,000,000 ms would overflow an Int.
        val cutoff = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000

        val sessions = db.sessionDao().getCompletedSessionsForUser(userId)
            .filter { it.updatedAt >= cutoff }
        val totalSessions = sessions.size
        // Integer division later turns this into whole minutes, so 150 seconds becomes 2.
        val totalDuration = sessions.sumOf { it.durationSeconds }
        val practiceCount = sessions.count { it.sessionType == "practice" }
        // If the knowledge query fails, only this count becomes 0 and the session figures are
        // kept.
        val knowledgeCount = try {
            db.personalKnowledgeDao().getItemsListForUser(userId).count { it.createdAt >= cutoff }
        } catch (_: Exception) { 0 }

        growthStats.value = mapOf(
            "sessions" to totalSessions,
            "durationMin" to (totalDuration / 60),
            "practice" to practiceCount,
            "knowledge" to knowledgeCount
        )
    } catch (_: Exception) {
        growthStats.value = null
    }
}
