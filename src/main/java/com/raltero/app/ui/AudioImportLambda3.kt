package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.text.font.s_2
import kotlin.jvm.internal.Lambda

/**
 * Text "导入音频转写" with a set font weight.
 */
internal object AudioImportLambda3 : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0xb) == 2) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // s_2.f in the sixth slot sets the weight. The other styling slots keep their defaults, so
        // only the weight differs from the plain labels.
        g8_2.b("导入音频转写", null, 0L, 0L, null, s_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
    }
}
