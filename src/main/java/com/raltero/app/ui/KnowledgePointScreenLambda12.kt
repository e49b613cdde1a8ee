/*
 * Passes the fixed string "错因" to TextKt.b with g5.a.l(11) in the fourth argument, unless the
 * composer is skipping. It is shared through INSTANCE.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal class KnowledgePointScreenLambda12 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 11) == 2 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
        } else {
            // The arguments and flags match KnowledgePointScreenLambda10 exactly; only the string
            // differs.
            TextKt.b("错因", null, 0L, g5.a.l(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = KnowledgePointScreenLambda12()
    }
}
