package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import com.google.android.gms.internal.mlkit_vision_common.r8_2
import kotlin.jvm.internal.Lambda

/** Lambda #33 for DocumentScanScreen */
internal object DocumentScanScreenLambda33 : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2) {
            // Reached only when bit 0x2 is set and bits 0x1 and 0x8 are clear. For example, 0x6
            // masks to 2.
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // r8_2.a() is called again on every run that is not skipped.
        androidx.compose.material3.t3_2.b(r8_2.a(), "\u590d\u5236", null, 0L, composer, 48, 12)
    }
}
