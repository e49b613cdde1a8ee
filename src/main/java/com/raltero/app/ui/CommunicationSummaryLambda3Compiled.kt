/*
 * Passes the icon from z6_2.a(), the label "会议纪要" (meeting minutes) and field a of the g1_2 held
 * by composition local i1_2.a to t3_2.b.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object CommunicationSummaryLambda3Compiled : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // For changed = 2, 2 and 0xb gives 2, so the call may be skipped; changed = 3 gives 3 and
        // the body runs.
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val icon = com.google.android.gms.internal.mlkit_vision_common.z6_2.a()
        val colorsLocal = androidx.compose.material3.i1_2.a
        androidx.compose.material3.t3_2.b(icon, "会议纪要", null,
                (composer.consume(colorsLocal) as androidx.compose.material3.g1_2).a, composer, 48, 4)
    }
}
