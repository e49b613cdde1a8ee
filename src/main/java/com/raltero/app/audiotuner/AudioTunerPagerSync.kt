/*
 * Scrolls the pager, with animation, to the page whose index equals the current stage's ordinal.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

/**
 * 让分页器跟随当前阶段：阶段的序号即目标页。
 */
suspend fun audioTunerPagerSync(
    pagerState: PagerState,
    state: State<TunerUiState>,
) {
    val targetPage = state.value.stage.ordinal
    // This skips a redundant animation when the pager is already there.
    if (pagerState.currentPage != targetPage) {
        pagerState.animateScrollToPage(targetPage)
    }
}
