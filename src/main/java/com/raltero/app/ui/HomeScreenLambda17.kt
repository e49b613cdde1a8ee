/*
 * Emits the text "同步学" through g8_2.b, with null, zero or false for all the other arguments.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object HomeScreenLambda17 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, varChanged: Int) {
        // For example, varChanged 10 masks to 10, not 2, so the text is drawn without consulting
        // G().
        if ((varChanged and 0xB) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            g8_2.b("同步学", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        }
    }
}
