/*
 * Passes the text "自定义" (custom) to g8_2.b with TextSizes.sp(12) as the fourth argument and the
 * others at null, zero or false, skipping when the inputs are unchanged.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import units.TextSizes

internal object CommunicationSummaryLambda7 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        g8_2.b("自定义", null, 0L, TextSizes.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3078, 0, 131062)
    }
}
