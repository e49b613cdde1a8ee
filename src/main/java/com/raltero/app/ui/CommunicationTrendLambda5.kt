/*
 * Emits three calls in a row-scoped slot. First t3_2.b gets the value from c7_2.b() with modifier
 * k1_2.p(Modifier, 16), then b_2.e gets k1_2.s(Modifier, 4), and last g8_2.b gets "重新分析"
 * (re-analyze).
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal object CommunicationTrendLambda5 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val icon = com.google.android.gms.internal.mlkit_vision_common.c7_2.b()
        val baseModifier = Modifier
        // The second argument is null here, where the other t3_2.b calls pass a label, and the
        // flags are 432 instead of 48.
        androidx.compose.material3.t3_2.b(icon, null, androidx.compose.foundation.layout.k1_2.p(baseModifier, 16), 0L, composer, 432, 8)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(baseModifier, 4), composer)
        g8_2.b("重新分析", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131070)
    }
}
