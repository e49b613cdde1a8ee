package com.raltero.app.ui

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

/**
 * Waits briefly, then scrolls the summary to its end.
 */
internal suspend fun scrollSummaryAfterDelay(summaryScrollState: ScrollState) {
    // maxValue is read only after the 50 ms wait, so later layout counts.
    delay(50)
    summaryScrollState.scrollTo(summaryScrollState.maxValue)
}
