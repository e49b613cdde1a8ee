/*
 * Button label that reads R.string.action_cancel through e_2.h, which is the same output as
 * knowledgeScreenLambda18. The first flag is 0, unlike the 6 passed with fixed strings. The 81
 * mask check lets the label skip when changed = 16 and G() holds.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.g1_2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.raltero.app.R

internal object KnowledgeScreenLambda21 : Function3<g1_2, Composer, Int, Unit> {
    override fun invoke(buttonScope: g1_2, composer: Composer, changed: Int) {
        if ((changed and 81) == 16 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        TextKt.b(
                androidx.camera.core.e_2.h(R.string.action_cancel, composer),
                null,
                0L,
                0L,
                null,
                null,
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
                0,
                0,
                131070
        )
    }
}
