/*
 * Composable body that emits its content only while kbSearching holds true. It reads that state on
 * each run, so KbSearchAction flipping kbSearching changes what this emits.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

private class KbSearchingIndicator(private val kbSearching: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is bypassed only when changed masked with 0xb equals 2 and G() returns true;
        // then W() alone runs. For example, changed = 3 gives 3, so the body runs without
        // consulting G().
        if ((changed and 0xb) != 2 || !(composer as ComposerImpl).G()) {
            // Small progress indicator while a search is running
            if (kbSearching.value) {
                androidx.compose.material3.p5_2.c(
                    2,
                    0,
                    390,
                    26,
                    0L,
                    0L,
                    composer,
                    androidx.compose.foundation.layout.k1_2.p(Modifier, 18)
                )
            }
        } else {
            (composer as ComposerImpl).W()
        }
    }
}
