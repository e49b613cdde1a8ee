/*
 * Fetches up to four related knowledge entities for the currently expanded knowledge point from
 * the app database. It caches them as bulleted text keyed by point id in shared Compose state, and
 * raises a loading flag around the fetch.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raltero.app.RalteRoApp
import com.raltero.app.engine.innovation.KnowledgeGraphService

suspend fun loadRelatedKnowledge(
    context: Context,
    expandedKpId: androidx.compose.runtime.MutableState<String?>,
    relatedByKp: androidx.compose.runtime.MutableState<Map<String, String>>,
    loadingRelated: androidx.compose.runtime.MutableState<Boolean>
) {
    val kpId = expandedKpId.value ?: return
    // Points already cached are never fetched again. Empty results are not stored, so a later call
    // retries them.
    if (relatedByKp.value.containsKey(kpId)) return
    loadingRelated.value = true
    try {
        val db = (context.applicationContext as RalteRoApp).database
        val result = KnowledgeGraphService.recommendKnowledgePoints(kpId, db, 4)
        if (result.relatedEntities.isNotEmpty()) {
            val text = buildString {
                result.relatedEntities.forEach { ent ->
                    append("• ").append(ent.name)
                    if (ent.content.isNotBlank()) {
                        // Entity content is cut to its first 60 characters and wrapped in
                        // full-width parentheses.
                        append("（").append(ent.content.take(60)).append("）")
                    }
                    append("\n")
                }
            }
            relatedByKp.value = relatedByKp.value + (kpId to text)
        }
    } catch (_: Exception) {
    } finally {
        // Clears the flag on success, on an empty result and on an exception. The early returns
        // above run before it is set.
        loadingRelated.value = false
    }
}
