/*
 * Renders material3 j_2.p with onBack as its first argument and
 * DiagnosisHistorySingletons.backIcon as its sixth. The onBack given to
 * DiagnosisDetailContentLambda1 therefore reaches j_2.p unchanged.
 */
package com.raltero.app.ui

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

class DiagnosisDetailContentOnBackLambda(private val onBack: () -> Unit) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        androidx.compose.material3.j_2.p(onBack, null, false, null, null, DiagnosisHistorySingletons.backIcon, composer, 196608, 30)
    }
}
