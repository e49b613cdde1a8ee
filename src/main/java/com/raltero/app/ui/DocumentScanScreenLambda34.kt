/*
 * Row-slot lambda, kept as one shared instance, that places a single constant label inside the row
 * it is given.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/** Lambda #34 for DocumentScanScreen */
internal object DocumentScanScreenLambda34 : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // The RowScope argument is not forwarded; only the label literal, fixed filler arguments
        // and the composer reach g8_2.b.
        g8_2.b("\u7528 WPS \u6253\u5f00", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
