/*
 * Used by CertificationScreenLambda as its third argument. Unless it returns early after W(), it
 * calls material3 j_2.p with onBack first and CertificationScreenSingletons.backIconContent as the
 * content argument.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class CertificationScreenBackLambda(
    private val onBack: () -> Unit
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }

        // onBack is passed through as given and is not invoked here.
        androidx.compose.material3.j_2.p(
            onBack, null, false, null, null,
            CertificationScreenSingletons.backIconContent, composer, 196608, 30
        )
    }


}
