/*
 * Takes a RowScope receiver and emits a single g8_2.b call with the text "生成分析" (generate
 * analysis), leaving all other arguments at null, zero or false.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object CommunicationTrendLambda4 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // With three parameters, the skip test uses mask 0x51 instead of 0xb. For example, changed
        // = 16 may skip.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        g8_2.b("生成分析", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131070)
    }
}
