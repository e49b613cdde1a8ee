/*
 * Emits a single icon from e8_2.a(), passing 16 with m_2.a and no description. It has no label or
 * spacer, unlike the button rows that make the same icon call.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.k1_2
import androidx.compose.material3.t3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.m_2
import com.google.android.gms.internal.mlkit_vision_common.e8_2
import kotlin.jvm.internal.Lambda

/**
 * Icon of size 16 without content description.
 */
internal object AudioImportLambda34 : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0xb) == 2) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The icon is fetched from e8_2.a() again on each run. The trailing 432 and 8 match the
        // icon calls in the button rows.
        t3_2.b(e8_2.a(), null, k1_2.p(m_2.a, 16), 0L, composer, 432, 8)
    }
}
