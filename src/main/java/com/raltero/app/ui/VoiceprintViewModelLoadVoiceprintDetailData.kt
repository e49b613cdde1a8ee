/*
 * Reads one voiceprint, its total utterance count and the first page of its utterances from the
 * app database. It then writes them into the view model state in one copy, which also clears any
 * selected utterance.
 */
package com.raltero.app.ui

import android.content.Context
import android.util.Log
import com.raltero.app.RalteRoApp

internal suspend fun VoiceprintViewModel.loadVoiceprintDetailData(context: Context, voiceprintId: String) {
    try {
        val app = context.applicationContext as RalteRoApp
        val db = app.database
        val vp = db.voiceprintDao().getVoiceprint(voiceprintId)
        val totalCount = db.speakerUtteranceDao().countUtterancesForSpeaker(voiceprintId)
        // Only the first page is read, up to MAX_SAMPLES utterances from offset 0. The separate
        // count tells the UI that more exist.
        val voiceprints = db.speakerUtteranceDao().getUtterancesForSpeaker(voiceprintId, MAX_SAMPLES, 0)
        // detailHasMore compares the page size with the full count: if 20 rows came back and the
        // count is 35, more exist.
        _state.value = _state.value.copy(
            detailVoiceprint = vp,
            detailUtterances = voiceprints,
            detailUtteranceCount = totalCount,
            detailHasMore = voiceprints.size < totalCount,
            selectedUtterance = null
        )
        Log.i(TAG, "loadVoiceprintDetail: $voiceprintId, ${voiceprints.size}/$totalCount utterances")
    } catch (e: Exception) {
        Log.e(TAG, "loadVoiceprintDetail failed: ${e.message}", e)
        // On any exception the detail fields stay unchanged and only errorMessage is set.
        _state.value = _state.value.copy(errorMessage = "加载详情失败: ${e.message}")
    }
}
