/*
 * Passes the text "搜索沟通记录关键词…" (search communication-record keywords) to g8_2.b with every other
 * argument at null, zero or false, skipping when the inputs are unchanged.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object CommunicationSummaryLambda9 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        g8_2.b("搜索沟通记录关键词…", null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
