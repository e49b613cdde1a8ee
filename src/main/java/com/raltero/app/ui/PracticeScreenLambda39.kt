/*
 * Row content lambda that passes the fixed label "取消", sized by TextSizes.sp(12), to TextKt.b and
 * ignores the RowScope it receives; every other argument is left null, zero or false.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda
import units.TextSizes

internal class PracticeScreenLambda39 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        TextKt.b("取消", null, 0L, TextSizes.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
    }

    companion object {
        /**
         * The class holds no state, so one instance is reused wherever this content is passed.
         */
        @JvmField
        val INSTANCE = PracticeScreenLambda39()
    }
}
