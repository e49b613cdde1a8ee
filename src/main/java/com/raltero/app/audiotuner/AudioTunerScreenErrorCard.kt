/*
 * Builds a composable lambda over a ColumnScope, a Composer and an Int that hands err to g8_2.b.
 * It also passes a modifier built from Modifier and 12f, a color read from the z field of the
 * composer's current g1_2 value, and a font size from g5.a.l(13).
 */
package com.raltero.app.audiotuner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

private fun AudioTunerScreenErrorCard(err: String): Function3<ColumnScope, Composer, Int, Unit> =
    object : Function3<ColumnScope, Composer, Int, Unit> {
        override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
            // Because 16 and 81 gives 16, a p3 of 16 leaves the choice to G(); a p3 of 0 masks to
            // 0, so the text call is always made.
            if ((p3 and 81) != 16 || !(p2 as ComposerImpl).G()) {
                val color = ((p2 as ComposerImpl).m(i1_2.a) as g1_2).z
                g8_2.b(err, androidx.compose.foundation.layout.b_2.u(Modifier, 12f), color, g5.a.l(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 3120, 0, 131056)
            } else {
                (p2 as ComposerImpl).W()
            }
        }
    }
