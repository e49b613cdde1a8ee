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
        // Only the first page is read, up to maxSamples utterances from offset 0. The separate
        // count tells the UI that more exist.
        val voiceprints = db.speakerUtteranceDao().getUtterancesForSpeaker(voiceprintId, maxSamples, 0)
        // Loading 20 of 50 sets hasMore. Any previously selected utterance is cleared.
        _state.value = _state.value.copy(
            selectedVoiceprint = vp,
            speakerUtterances = voiceprints,
            speakerUtterancesTotalCount = totalCount,
            speakerUtterancesHasMore = voiceprints.size < totalCount,
            selectedUtterance = null
        )
        Log.i(logTag, "loadVoiceprintDetail: $voiceprintId, ${voiceprints.size}/$totalCount utterances")
    } catch (e: Exception) {
        Log.e(logTag, "loadVoiceprintDetail failed: ${e.message}", e)
        _state.value = _state.value.copy(loadError = "加载详情失败: ${e.message}")
    }
}
