/*
 * Passes the fixed string "对比" to TextKt.b with g5.a.l(11) in the fourth argument, unless the
 * composer is skipping. It is shared through INSTANCE.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class KnowledgePointScreenLambda10 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 11) == 2 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
            return
        }
        // 131062 is 8 below 131070; that is bit 3, which lines up with the fourth argument, the
        // only one filled here. The first int is 3078 instead of 6.
        TextKt.b("对比", null, 0L, g5.a.l(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
    }

    companion object {
        @JvmField
        val INSTANCE = KnowledgePointScreenLambda10()
    }
}
