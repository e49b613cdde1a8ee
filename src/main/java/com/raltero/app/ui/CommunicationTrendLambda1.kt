/*
 * Passes the title "沟通趋势" (communication trend) to g8_2.b, with s_2.f from the font package as the
 * sixth argument and flags 196614, skipping when the inputs are unchanged.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object CommunicationTrendLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val fontWeights = androidx.compose.ui.text.font.s_2.b
        g8_2.b("沟通趋势", null, 0L, 0L, null, androidx.compose.ui.text.font.s_2.f, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
    }
}
