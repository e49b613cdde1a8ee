/*
 * Emits a button row's content in order: an icon from a7_2.a() at 16, a spacer built with 4, and
 * the label "生成报告". The sizes match the "重新选择" row, and the row scope argument is not read.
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
import com.google.android.gms.internal.mlkit_vision_common.a7_2
import kotlin.jvm.internal.Lambda

/**
 * Content of the Button "生成报告": icon, spacer and label.
 */
internal object AudioImportLambda28 : Lambda<Unit>(3), Function3<g1_2, j_2, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0x51) == 16) {
            // This cast runs only when 0x51 masks $changed to 16. For $changed 17, bit 0 makes the
            // masked value 17, so the test fails and nothing is skipped.
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        t3_2.b(a7_2.a(), null, k1_2.p(m_2.a, 16), 0L, composer, 432, 8)
        b_2.e(k1_2.s(m_2.a, 4), composer)
        g8_2.b("生成报告", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
