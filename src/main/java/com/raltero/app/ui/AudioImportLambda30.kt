/*
 * Emits only a label, whose text is looked up from R.string.action_cancel on every run instead of
 * being a fixed literal. No icon or spacer is drawn, and the row scope is not read.
 */
package com.raltero.app.ui

import androidx.camera.core.e_2
import androidx.compose.foundation.layout.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import com.raltero.app.R
import kotlin.jvm.internal.Lambda

/**
 * Content of the TextButton showing the cancel string.
 */
internal object AudioImportLambda30 : Lambda<Unit>(3), Function3<g1_2, j_2, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: j_2, `$changed`: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((`$changed` and 0x51) == 16) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // Passes 0 in the slot where the rows with literal labels pass 6.
        g8_2.b(e_2.h(R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
