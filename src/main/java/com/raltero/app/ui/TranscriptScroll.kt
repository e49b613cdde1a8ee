package com.raltero.app.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

/**
 * Waits briefly, then scrolls the landscape transcript to its end.
 */
internal suspend fun scrollTranscriptAfterDelay(landscapeTranscriptScrollState: ScrollState) {
    // maxValue is read only after the 50 ms wait, so later layout counts.
    delay(50)
    landscapeTranscriptScrollState.scrollTo(landscapeTranscriptScrollState.maxValue)
}
