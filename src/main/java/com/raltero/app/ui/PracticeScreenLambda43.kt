/*
 * Composable lambda body that passes the fixed label "输入文字", sized by TextSizes.sp(13), to
 * TextKt.b with every other argument empty or zero; it matches PracticeScreenLambda35 apart from
 * the text.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda
import units.TextSizes

internal class PracticeScreenLambda43 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        TextKt.b("输入文字", null, 0L, TextSizes.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
    }

    companion object {
        /**
         * The class is stateless, so one shared instance is enough.
         */
        @JvmField
        val INSTANCE = PracticeScreenLambda43()
    }
}
