/*
 * Singleton lambda for a row slot that outputs a fixed text label through g8_2.b, with no captured
 * values.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/** Lambda #36 for DocumentScanScreen */
internal object DocumentScanScreenLambda36 : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16) {
            // Example: changed 0x50 masks to 0x50, which is 80, not 16, so the label is drawn even
            // if nothing else changed.
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        g8_2.b("\u7ffb\u8bd1\u4e2d\u6587", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
