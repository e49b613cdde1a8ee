/*
 * Emits three calls in a fixed order when the composer is not skipping: IconKt.b with n_2.a(),
 * then b_2.e with a modifier built from 6f, then TextKt.b with a fixed string. The RowScope
 * argument lets it serve as a three-argument body. The class has no fields, so the one object in
 * INSTANCE serves every caller.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.n_2
import kotlin.jvm.internal.Lambda

internal class HotwordQuickAddLambda7 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(OutlinedButton: RowScope, composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 0x51) == 16 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
            return
        }
        IconKt.b(n_2.a(), null, SizeKt.p(Modifier.a, 18f), 0L, composer, 432, 8)
        b_2.e(SizeKt.s(Modifier.a, 6f), composer)
        TextKt.b("\u52a0\u5165\u70ed\u8bcd", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }

    companion object {
        @JvmField
        val INSTANCE = HotwordQuickAddLambda7()
    }
}
