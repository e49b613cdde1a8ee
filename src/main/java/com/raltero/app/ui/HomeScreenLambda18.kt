/*
 * Emits the icon from h7_2.b() through t3_2.b, with a null description and a zero color argument.
 */
package com.raltero.app.ui

import com.google.android.gms.internal.mlkit_vision_common.h7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object HomeScreenLambda18 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, varChanged: Int) {
        // For example, varChanged 2 masks to 2, so G() alone decides between W() and drawing the
        // icon.
        if ((varChanged and 0xB) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            androidx.compose.material3.t3_2.b(h7_2.b(), null, null, 0L, composer, 48, 12)
        }
    }
}
