/*
 * Emits the icon from sevenz.a.h() through t3_2.b with a null description and a zero color
 * argument.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object HomeScreenLambda1 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, varChanged: Int) {
        // Masking with 0xB keeps bits 1, 2 and 8; only the result 2, together with G() returning
        // true, takes the W() branch.
        if ((varChanged and 0xB) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            androidx.compose.material3.t3_2.b(org.apache.commons.compress.archivers.sevenz.a.h(), null, null, 0L, composer, 48, 12)
        }
    }
}
