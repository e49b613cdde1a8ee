/*
 * Two-argument lambda, kept as one stateless object, that emits a single fixed text label with no
 * row scope involved.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/** Lambda #30 for DocumentScanScreen */
internal object DocumentScanScreenLambda30 : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2) {
            // Here the mask is 0xb, covering bits 0, 1 and 3, and it must equal 2: changed 0x2
            // passes, while 0xA gives 10 and the label is drawn.
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        g8_2.b("\u6821\u6b63\u56fe", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
