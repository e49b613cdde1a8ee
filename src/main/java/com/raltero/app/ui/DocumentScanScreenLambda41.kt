package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/** Lambda #41 for DocumentScanScreen */
internal object DocumentScanScreenLambda41 : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Nothing is emitted on any path; W() runs only when the mask equals 2 and G() returns true.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
            }
        }
    }
}
