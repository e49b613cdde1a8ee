/*
 * Runs three calls in order inside a RowScope body: IconKt.b with c9_2.b() and a 16f modifier,
 * b_2.e with a 4f modifier, then TextKt.b with "从文件导入". It skips all of them when the composer
 * reports nothing changed. This mirrors HotwordQuickAddLambda7, but with smaller numbers and a
 * different first argument.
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
import com.google.android.gms.internal.mlkit_vision_common.c9_2
import kotlin.jvm.internal.Lambda

internal class ImportScreenLambda4 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(OutlinedButton: RowScope, composer: Composer, i: Int) {
        // Nothing changed and the composer is skipping: jump to the end of the group
        if ((i and 0x51) == 16 && (composer as ComposerImpl).G()) {
            (composer as ComposerImpl).W()
            return
        }
        // This uses 16f where HotwordQuickAddLambda7 uses 18f. The 432 and 8 flags are the same as
        // there.
        IconKt.b(c9_2.b(), null, SizeKt.p(Modifier.a, 16f), 0L, composer, 432, 8)
        // b_2.e runs between the two other calls. Moving it changes the order in which the three
        // calls run in the composition.
        b_2.e(SizeKt.s(Modifier.a, 4f), composer)
        TextKt.b("从文件导入", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }

    companion object {
        @JvmField
        val INSTANCE = ImportScreenLambda4()
    }
}
