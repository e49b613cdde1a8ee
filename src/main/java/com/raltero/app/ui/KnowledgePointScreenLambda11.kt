/*
 * Passes c7_2.b() and a modifier built from 14f to IconKt.b unless the composer is skipping. Its
 * arity is 2 and the one INSTANCE is shared.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.c7_2
import kotlin.jvm.internal.Lambda

internal class KnowledgePointScreenLambda11 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 11) == 2 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
        } else {
            // 14f is smaller than the 16f and 18f used in the RowScope lambdas. The flags 432 and
            // 8 and the null second argument are the same as there.
            IconKt.b(c7_2.b(), null, SizeKt.p(Modifier.a, 14f), 0L, composer, 432, 8)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = KnowledgePointScreenLambda11()
    }
}
