/*
 * Passes the value from f6_2.a() and the label "返回" (back) to t3_2.b, and skips that call on
 * recomposition when the inputs are unchanged and the composer allows skipping.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object CommunicationSummaryLambda2Compiled : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        androidx.compose.material3.t3_2.b(com.google.android.gms.internal.mlkit_vision_common.f6_2.a(), "返回",
                null, 0L, composer, 48, 12)
    }
}
