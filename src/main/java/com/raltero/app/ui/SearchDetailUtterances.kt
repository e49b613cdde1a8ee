package com.raltero.app.ui

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp

/**
 * Search or reset detail utterances for the given voiceprint.
 *
 * When [keyword] is blank, reloads all utterances with pagination.
 * When [keyword] is non-blank, searches utterances containing the keyword and
 * updates [VoiceprintUiState.detailSearchKeyword].
 */
internal suspend fun VoiceprintViewModel.searchDetailUtterances(
    context: Context,
    keyword: String,
    voiceprintId: String
) {
    // Any failure below is only logged, and the state keeps its previous list and keyword.
    try {
        val app = context.applicationContext as RalteRoApp
        val database = app.database
        if (keyword.isBlank()) {
            // Reset to full list with pagination
            val total = database.speakerUtteranceDao().countUtterancesForSpeaker(voiceprintId)
            val utterances = database.speakerUtteranceDao().getUtterancesForSpeaker(
                voiceprintId, MAX_SAMPLES, 0
            )
            // Only the first page is loaded, so more remain whenever it is shorter than the total,
            // e.g. 20 of 45 rows.
            _state.value = _state.value.copy(
                detailUtterances = utterances,
                detailUtteranceCount = total,
                detailHasMore = utterances.size < total,
                detailSearchKeyword = null
            )
        } else {
            // Search utterances matching keyword, store keyword
            val results = database.speakerUtteranceDao().searchUtterances(voiceprintId, keyword)
            // Search results are not paged, so the count is the result size and there is never a
            // further page.
            _state.value = _state.value.copy(
                detailUtterances = results,
                detailUtteranceCount = results.size,
                detailHasMore = false,
                detailSearchKeyword = keyword
            )
        }
    } catch (e: Exception) {
        Log.e(TAG, "searchDetailUtterances failed: ${e.message}", e)
    }
}
