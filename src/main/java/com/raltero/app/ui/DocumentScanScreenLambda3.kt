package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import kotlin.jvm.internal.Lambda

/** Lambda #3 for DocumentScanScreen */
internal object DocumentScanScreenLambda3 : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2) {
            // Reached only when bit 0x2 is set and bits 0x1 and 0x8 are clear: 0x6 masks to 2,
            // while 0x3 masks to 3.
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // m6_2.b() is called again on every run that is not skipped.
        androidx.compose.material3.t3_2.b(com.google.android.gms.internal.mlkit_vision_common.m6_2.b(), "PDF\u8f6cWord", null, 0L, composer, 48, 12)
    }
}
