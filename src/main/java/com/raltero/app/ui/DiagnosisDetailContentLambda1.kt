/*
 * Renders t_2.e with DiagnosisHistorySingletons.topBarTitle. Its third argument is a
 * DiagnosisDetailContentOnBackLambda for onBack, wrapped by l_2.v with 961026853. Rendering is
 * skipped the same way as the other lambdas when changed's 0xb bits equal 2.
 */
package com.raltero.app.ui

import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

class DiagnosisDetailContentLambda1(private val onBack: () -> Unit) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        androidx.compose.material3.t_2.e(DiagnosisHistorySingletons.topBarTitle, null,
            kotlin.jvm.internal.l_2.v(composer, 961026853, DiagnosisDetailContentOnBackLambda(onBack)),
            null, null, null, composer, 390, 122)
    }
}
