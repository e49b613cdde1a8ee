/*
 * Emits a button row's content in order: an icon from c7_2.b() at 16, then a spacer built with 4,
 * then the label "重新选择". The three appear left to right in the row, and the row scope argument is
 * never read.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.g1_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.m_2
import com.google.android.gms.internal.mlkit_vision_common.c7_2
import kotlin.jvm.internal.Lambda

/**
 * Content of the OutlinedButton "重新选择": icon, spacer and label.
 */
internal object AudioImportLambda27 : Lambda<Unit>(3), Function3<g1_2, j_2, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0x51) == 16) {
            // Reached only when 0x51 masks $changed to 16, meaning bit 4 is set and bits 0 and 6
            // are clear. A $changed of 0 or 1 falls through, and the content is drawn again.
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        t3_2.b(c7_2.b(), null, k1_2.p(m_2.a, 16), 0L, composer, 432, 8)
        b_2.e(k1_2.s(m_2.a, 4), composer)
        g8_2.b("重新选择", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
