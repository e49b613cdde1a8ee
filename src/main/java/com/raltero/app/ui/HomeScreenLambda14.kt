/*
 * Emits the icon from sevenz.a.h() through t3_2.b with no description and a zero color argument.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object HomeScreenLambda14 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, varChanged: Int) {
        // With varChanged 2 the masked value is 2, so G() decides whether W() runs. With 3 it is
        // 3, and the icon is always emitted.
        if ((varChanged and 0xB) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            androidx.compose.material3.t3_2.b(org.apache.commons.compress.archivers.sevenz.a.h(), null, null, 0L, composer, 48, 12)
        }
    }
}
