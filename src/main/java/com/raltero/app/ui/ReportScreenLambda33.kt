/*
 * Composable lambda that passes m7_2.b() with no text to t3_2.b with the fixed ints 48 and 12,
 * after the same early-return test on changed, G() and W().
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_common.m7_2

/* compiled from: ReportScreen.kt */
object ReportScreenLambda33 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        androidx.compose.material3.t3_2.b(m7_2.b(), null, null, 0L, composer, 48, 12)
    }
}
