/*
 * Builds the tab row content by emitting one s7_2.b call per entry of tabTitles. Each call gets
 * its selection from selectedTab, a callback that animates the pager to that index, and an
 * AudioTunerScreenTabTitle label. A tab counts as done when the stage's ordinal is greater than
 * its index.
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.s7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

private fun AudioTunerScreenTabs(
    state: State<TunerUiState>,
    selectedTab: State<Int>,
    scope: CoroutineScope,
    pagerState: PagerState,
): Function2<Composer, Int, Unit> =
    object : Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            if ((p2 and 0xb) != 2 || !(p1 as ComposerImpl).G()) {
                tabTitles.forEachIndexed { idx, title ->
                    val done = state.value.stage.ordinal > idx
                    val selected = selectedTab.value == idx
                    // Each iteration builds a fresh action and label, each capturing its own idx.
                    s7_2.b(
                        24576,
                        492,
                        0L,
                        0L,
                        null,
                        p1,
                        null,
                        AudioTunerScreenPagerScrollAction(scope, pagerState, idx),
                        kotlin.jvm.internal.l_2.v(p1, -1921211158, AudioTunerScreenTabTitle(idx, title, done, selectedTab)),
                        null,
                        selected,
                        false)
                }
            } else {
                (p1 as ComposerImpl).W()
            }
        }
    }
