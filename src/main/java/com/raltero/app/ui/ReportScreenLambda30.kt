/*
 * Composable lambda that returns early when the change-flag test passes and G() is true; otherwise
 * it passes f0_2.b() and the text "更多" ("More") to t3_2.b with the fixed ints 48 and 12.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_common.f0_2

/* compiled from: ReportScreen.kt */
object ReportScreenLambda30 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        androidx.compose.material3.t3_2.b(f0_2.b(), "更多", null, 0L, composer, 48, 12)
    }
}
