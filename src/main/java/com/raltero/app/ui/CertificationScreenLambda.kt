/*
 * Unless it returns early after W(), it calls material3 t_2.e with
 * CertificationScreenSingletons.titleContent first. The third argument is a
 * CertificationScreenBackLambda around onBack, which l_2.v registers under a fixed key.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class CertificationScreenLambda(
    private val onBack: () -> Unit
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }

        // A new CertificationScreenBackLambda is built on every run that is not skipped, capturing
        // the same onBack.
        androidx.compose.material3.t_2.e(
            CertificationScreenSingletons.titleContent,
            null,
            kotlin.jvm.internal.l_2.v(composer, -1222273905, CertificationScreenBackLambda(onBack)),
            null, null, null,
            composer,
            0x186,
            0x7a
        )
    }


}
