/*
 * Passes the value of f6_2.a() to IconKt.b together with the string "返回", unless the composer is
 * skipping. One shared INSTANCE is used.
 */
package com.raltero.app.ui

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_vision_common.f6_2
import kotlin.jvm.internal.Lambda

internal class ImportScreenLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 11) == 2 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
            return
        }
        // Unlike the other IconKt.b calls here, the second argument is a string, not null, and no
        // modifier is built. The ints are 48 and 12.
        IconKt.b(f6_2.a(), "返回", null, 0L, composer, 48, 12)
    }

    companion object {
        @JvmField
        val INSTANCE = ImportScreenLambda2()
    }
}
