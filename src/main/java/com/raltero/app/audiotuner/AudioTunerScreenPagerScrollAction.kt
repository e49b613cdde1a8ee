/*
 * Turns a pager target into a no-argument callback that launches the scroll in the given scope, so
 * the caller returns without suspending.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun AudioTunerScreenPagerScrollAction(scope: CoroutineScope, pagerState: PagerState, idx: Int): Function0<Unit> =
    object : Function0<Unit> {
        override fun invoke() {
            val _scope = scope
            val _pagerState = pagerState
            val _idx = idx
            _scope.launch { AudioTunerScreenPagerScroll(_pagerState, _idx) }
        }
    }
