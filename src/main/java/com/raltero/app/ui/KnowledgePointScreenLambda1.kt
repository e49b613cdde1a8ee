/*
 * Passes f6_2.a() and the string "返回" to IconKt.b unless the composer is skipping, through one
 * shared INSTANCE.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_vision_common.f6_2
import kotlin.jvm.internal.Lambda

internal class KnowledgePointScreenLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 11) == 2 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
            return
        }
        // The call is identical to the one in ImportScreenLambda2, including the 48 and 12 flags.
        IconKt.b(f6_2.a(), "返回", null, 0L, composer, 48, 12)
    }

    companion object {
        @JvmField
        val INSTANCE = KnowledgePointScreenLambda1()
    }
}
