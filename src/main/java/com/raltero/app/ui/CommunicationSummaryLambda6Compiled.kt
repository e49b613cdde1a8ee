/*
 * Passes the value from c7_2.b() and the label "刷新" (refresh) to t3_2.b, with 0L as the fourth
 * argument where the lambdas above pass field a of g1_2.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object CommunicationSummaryLambda6Compiled : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        androidx.compose.material3.t3_2.b(com.google.android.gms.internal.mlkit_vision_common.c7_2.b(), "刷新",
                null, 0L, composer, 48, 12)
    }
}
