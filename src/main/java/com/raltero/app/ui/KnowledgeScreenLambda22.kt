/*
 * Title text "链接导入" ("Link import"), which also passes s_2.f in the sixth slot. Its flags are
 * 196614 and 131038, against 6 and 131070 in the plain labels; 131070 − 131038 = 32. These values
 * go with that extra argument and must be kept in step with it.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.font.s_2

internal object KnowledgeScreenLambda22 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        TextKt.b(
                "链接导入",
                null,
                0L,
                0L,
                null,
                s_2.f,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196614,
                0,
                131038
        )
    }
}
