/*
 * Row content whose branch depends on the isReRecognizing value fixed at construction. The busy
 * branch emits three items ending in the label with an ellipsis, and the idle branch emits only
 * the plain label. Each branch sits in its own replaceable group with a distinct key, so one
 * branch's slots are not reused for the other.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.p5_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.m_2

internal class DocumentScanHistoryLambda6_1_4(
    private val isReRecognizing: Boolean,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Here the mask is 0x51 and the target is 16. On a match while skipping, the last output
        // is kept.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The flag is a plain Boolean rather than state, so the content switches only when the
        // caller builds a new instance with a new value.
        if (isReRecognizing) {
            // Progress indicator followed by a spacer and the busy label
            composer.startReplaceableGroup(-1310566328)
            val kSize = m_2.a
            p5_2.c(
                2f,
                0,
                390,
                26,
                0L,
                0L,
                composer,
                k1_2.p(kSize, 18f)
            )
            b_2.e(
                k1_2.s(
                    kSize,
                    8f
                ),
                composer
            )
            g8_2.b("重新解析…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            // Each startReplaceableGroup must be closed by this call before returning, or the
            // composer's group nesting no longer matches.
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1310566078)
            g8_2.b("重新解析", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            composer.endReplaceableGroup()
        }
    }
}
