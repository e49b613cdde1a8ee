/*
 * Asks aiEngine for an outline from the visit purpose, customer profile, research text and
 * methodology, then passes it to applyOutline on the main dispatcher.
 */
package com.raltero.app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PracticeViewModel.generateOutlineWork(state: PracticeUiState, research: String) {
    try {
        // Enrich visit purpose with training goal when provided
        val enrichedPurpose = if (state.targetGoal.isNotBlank()) {
            "${state.visitPurpose}\n【训练目标${state.targetGoal}"
        } else state.visitPurpose
        val outline = aiEngine.generateOutline(enrichedPurpose, state.customerProfile, research, state.methodology)
        withContext(Dispatchers.Main) { applyOutline(outline) }
    } catch (e: Exception) {
        // Any exception, including one thrown inside applyOutline, is logged with its stack trace
        // and routed to outlineFailed.
        Log.e(tag, "generateOutline error: ${e.message}", e)
        withContext(Dispatchers.Main) { outlineFailed() }
    }
}
