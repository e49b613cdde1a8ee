/*
 * Writes the review JSON, saved session ID and recording path into the UI state in one update.
 */
package com.raltero.app.viewmodel

import kotlinx.coroutines.flow.update

private suspend fun PracticeViewModel.saveReviewResult(
    reviewJson: String,
    sessionId: String,
    savedRecordingPath: String
) {
    uiStateFlow.update {
        it.copy(
            reviewJson = reviewJson,
            savedSessionId = sessionId,
            recordingPath = savedRecordingPath
        )
    }
}
