/*
 * Records a mastery change for one knowledge point of the current user. It upserts the mastery row
 * with a clamped starting score and the raw delta, then reads the stored row back. The level is
 * derived from that stored score and written to the mastery row, the knowledge point and the
 * in-memory masteryState map. Any exception is logged and swallowed, so callers never see a
 * failure.
 */
package com.raltero.app.viewmodel

import android.util.Log

/** 应用掌握度变化 */
suspend fun SyncDetailViewModel.applyMastery(deltaScore: Int, kpId: String, reviewed: Boolean) {
    try {
        val now = System.currentTimeMillis()
        // The clamped score and its level only seed the upsert. For example, a delta of -15 seeds
        // score 0 and level "unlearned", while the delta itself is passed through unclamped.
        val initialScore = deltaScore.coerceIn(0, 100)
        val level = when {
            initialScore >= 80 -> "mastered"
            initialScore >= 40 -> "learning"
            else -> "unlearned"
        }
        backendClient.syncKpMasteryDao().upsertWithDelta(
            id = "m_${SyncDetailViewModel.currentUserId()}_$kpId",
            userId = SyncDetailViewModel.currentUserId(), kpId = kpId,
            initScore = initialScore, initLevel = level,
            initReviewCount = if (reviewed) 1 else 0,
            initReviewedAt = if (reviewed) now else 0L,
            now = now, delta = deltaScore,
            reviewedFlag = if (reviewed) 1 else 0
        )
        // The level is recomputed from the stored score because it can differ from the seed. If no
        // row comes back, the function returns without touching state.
        val mastery = backendClient.syncKpMasteryDao().get(SyncDetailViewModel.currentUserId(), kpId) ?: return
        val finalLevel = when {
            mastery.score >= 80 -> "mastered"
            mastery.score >= 40 -> "learning"
            else -> "unlearned"
        }
        backendClient.syncKpMasteryDao().updateLevel(SyncDetailViewModel.currentUserId(), kpId, finalLevel, now)
        val kp = backendClient.syncKnowledgePointDao().getById(kpId)
        if (kp != null) {
            backendClient.syncKnowledgePointDao().update(kp.copy(masteryLevel = finalLevel))
        }
        // A new map is assigned rather than mutating the current one.
        val updated = masteryState.value.toMutableMap()
        updated[kpId] = mastery.copy(level = finalLevel)
        masteryState.value = updated
    } catch (e: Exception) {
        Log.e(logTag, "applyMastery error: ${e.message}")
    }
}
