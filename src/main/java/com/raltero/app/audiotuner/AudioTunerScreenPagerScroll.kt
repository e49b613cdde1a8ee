/*
 * Suspends until the pager's animated scroll to page idx returns.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.pager.PagerState

internal suspend fun AudioTunerScreenPagerScroll(pagerState: PagerState, idx: Int) {
    pagerState.animateScrollToPage(idx)
}
