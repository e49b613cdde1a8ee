package com.raltero.app.ui

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp

/**
 * Load more utterances for the current detail view.
 */
suspend fun VoiceprintViewModel.loadMoreUtterances(current: VoiceprintUiState, context: Context, voiceprintId: String) {
    try {
        _state.value = current.copy(isDetailLoadingMore = true)
        val db = (context.applicationContext as RalteRoApp).database
        // The next page starts after the items already shown.
        val offset = current.detailUtterances.size
        val nextPage = db.speakerUtteranceDao().getUtterancesForSpeaker(voiceprintId, MAX_SAMPLES, offset)
        // The new page follows the items already shown. A full page counts as "more", so an
        // exactly full final page leads to one extra fetch that comes back empty.
        _state.value = _state.value.copy(
            detailUtterances = current.detailUtterances + nextPage,
            detailHasMore = nextPage.size == MAX_SAMPLES,
            isDetailLoadingMore = false
        )
    } catch (e: Exception) {
        Log.e(TAG, "loadMoreUtterances failed: ${e.message}", e)
        // The loaded list is kept and only the loading flag is cleared.
        _state.value = _state.value.copy(isDetailLoadingMore = false)
    }
}
