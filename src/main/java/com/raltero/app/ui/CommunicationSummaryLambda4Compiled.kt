/*
 * Has the same shape as CommunicationSummaryLambda3Compiled, but takes the icon from w7_2.b() and
 * the label "沟通趋势" (communication trend).
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_common.w7_2
import kotlin.jvm.internal.Lambda

internal object CommunicationSummaryLambda4Compiled : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val icon = w7_2.b()
        // Reading the local through consume ties this lambda to it, so a change in that local's
        // value recomposes it with the new field a.
        val colorsLocal = androidx.compose.material3.i1_2.a
        androidx.compose.material3.t3_2.b(icon, "沟通趋势", null,
                (composer.consume(colorsLocal) as androidx.compose.material3.g1_2).a, composer, 48, 4)
    }
}
