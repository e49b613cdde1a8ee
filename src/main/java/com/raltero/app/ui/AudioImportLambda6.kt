/*
 * Emits a button row's content in order: an icon from t7_2.b() at 18, a spacer built with 6, and
 * the label "分享音频". The 18 and 6 are larger than the 16 and 4 used in the "重新选择" and "生成报告" rows.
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
import com.google.android.gms.internal.mlkit_vision_common.t7_2
import kotlin.jvm.internal.Lambda

/**
 * Content of the OutlinedButton "分享音频": icon, spacer and label.
 */
internal object AudioImportLambda6 : Lambda<Unit>(3), Function3<g1_2, j_2, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0x51) == 16) {
            // Only $changed values that 0x51 masks to 16 reach this cast. A value of 80 masks to
            // 80, so the content is drawn again.
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        t3_2.b(t7_2.b(), null, k1_2.p(m_2.a, 18), 0L, composer, 432, 8)
        b_2.e(k1_2.s(m_2.a, 6), composer)
        g8_2.b("分享音频", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
