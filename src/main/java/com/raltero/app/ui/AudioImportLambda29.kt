package com.raltero.app.ui

import androidx.compose.foundation.layout.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/**
 * Content of the TextButton "生成", coloured from the theme.
 */
internal object AudioImportLambda29 : Lambda<Unit>(3), Function3<g1_2, j_2, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0x51) == 16) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // Unlike the plain labels, the third argument carries a colour from field a of the theme
        // value. That value must be a material3 g1_2 or the cast throws.
        g8_2.b("生成", null, ((composer as n_2).m(i1_2.a) as androidx.compose.material3.g1_2).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
    }
}
