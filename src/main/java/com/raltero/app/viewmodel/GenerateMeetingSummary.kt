/*
 * Converts a speaker/content dialog into DialogMessage objects and passes them to
 * MeetingSummaryService to generate and save a summary. Failures are only logged.
 */
package com.raltero.app.viewmodel

import android.util.Log
import com.raltero.app.engine.innovation.DialogMessage
import com.raltero.app.engine.innovation.MeetingSummaryService

suspend fun SessionViewModel.generateMeetingSummary(
    summaryDialog: List<Pair<String, String>>,
    sessionIdForSummary: String,
    sceneNameForSummary: String
) {
    try {
        // Each pair becomes DialogMessage(content, false, speaker), so the pair's order is
        // reversed.
        MeetingSummaryService.generateAndSave(
            sessionId = sessionIdForSummary,
            scene = sceneNameForSummary,
            dialog = summaryDialog.map { (speaker, content) -> DialogMessage(content, false, speaker) }
        )
        Log.i("SessionViewModel", "[Innovation] MeetingSummaryService completed")
    } catch (e: Exception) {
        // The exception is not rethrown, so callers carry on after a failed summary.
        Log.w("SessionViewModel", "[Innovation] MeetingSummaryService failed (non-blocking): ${e.message}")
    }
}
