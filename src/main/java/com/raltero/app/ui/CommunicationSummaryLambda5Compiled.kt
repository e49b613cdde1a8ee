/*
 * Passes the icon from f7_2.a(), the label "AI 总结" (AI summary) and field a of the g1_2 held by
 * composition local i1_2.a to t3_2.b.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object CommunicationSummaryLambda5Compiled : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val icon = com.google.android.gms.internal.mlkit_vision_common.f7_2.a()
        val colorsLocal = androidx.compose.material3.i1_2.a
        // The cast to g1_2 throws ClassCastException if the local holds a value of another type.
        androidx.compose.material3.t3_2.b(icon, "AI 总结", null,
                (composer.consume(colorsLocal) as androidx.compose.material3.g1_2).a, composer, 48, 4)
    }
}
