/*
 * Row content for the export button. While isExportingWordState is true it emits only p5_2.c with
 * an 18f size, and otherwise it emits the Word-export label. The state is read during composition,
 * so a change to the flag recomposes this content into the other branch.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.p5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.m_2

internal class DocumentScanHistoryLambda6_1_6_2(
    private val isExportingWordState: MutableState<Boolean>,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the masked flags equal 16 and the composer allows skipping, the previous output is
        // kept.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (isExportingWordState.value) {
            // The two branches use distinct group keys, which keeps their slots apart when the
            // flag flips.
            composer.startReplaceableGroup(-1050481854)
            p5_2.c(
                2f,
                0,
                390,
                26,
                0L,
                0L,
                composer,
                k1_2.p(
                    m_2.a,
                    18f
                )
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1050481706)
            g8_2.b("导出 Word", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            composer.endReplaceableGroup()
        }
    }
}
