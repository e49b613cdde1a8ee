/*
 * For each category, counts the user's recent skill-score records that have a positive score in
 * that category, then publishes the map to Compose state.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.RalteRoApp
import com.raltero.app.cloud.CloudService
import com.raltero.app.engine.backend.BackendFactory

internal suspend fun loadPracticeCounts(app: RalteRoApp, practiceCounts: MutableState<Map<String, Int>>) {
    try {
        // Uses the backend client's user id when there is one, else the cloud user id.
        val effectiveUserId = BackendFactory.backend?.apiClient?.userId ?: CloudService.userId
        // Fetches at most 1000 recent records, so the counts cover only that window.
        val records = app.database.skillScoreRecordDao().getRecentRecordsForUser(effectiveUserId, 1000)
        val counts = LinkedHashMap<String, Int>()
        // The map lists keys in the order categoryLabels yields them; a key with no matching score
        // field counts zero.
        for (key in categoryLabels.keys) {
            // A record counts only when its score is strictly above 0.0, so a zero score does not
            // count as practice.
            counts[key] = records.count { record ->
                when (key) {
                    "objection" -> record.objection > 0.0
                    "opening" -> record.opening > 0.0
                    "recommendation" -> record.recommendation > 0.0
                    "discovery" -> record.discovery > 0.0
                    "closing" -> record.closing > 0.0
                    else -> false
                }
            }
        }
        practiceCounts.value = counts
    } catch (e: Exception) {
        // Counts stay as they were when loading fails
    }
}
