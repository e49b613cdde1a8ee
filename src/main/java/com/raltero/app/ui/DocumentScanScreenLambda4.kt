/*
 * Two-argument lambda, one shared stateless object, that composes a single t3_2.b element from the
 * value of y8_2.a() and a fixed string.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import com.google.android.gms.internal.mlkit_vision_common.y8_2
import kotlin.jvm.internal.Lambda

/** Lambda #4 for DocumentScanScreen */
internal object DocumentScanScreenLambda4 : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        // y8_2.a() is called on every pass that is not skipped, and the composer is forwarded so
        // the element joins the current composition.
        androidx.compose.material3.t3_2.b(y8_2.a(), "\u5386\u53f2\u8bb0\u5f55", null, 0L, composer, 48, 12)
    }
}
