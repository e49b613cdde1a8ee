/*
 * Three-argument composable body that receives a RowScope, a Composer and a flag Int, and either
 * renders a fixed label through g8_2.b or calls W().
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object TaskScreenLambda32: Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        invoke(scope, composer, changed)
        return Unit
    }
    fun invoke(button: RowScope, composer: Composer, it: Int) {
        // The mask 0b1010001 tests bits 0, 4 and 6: it = 16 or 18 matches and leaves the choice to
        // G(); it = 17 has bit 0 set and renders.
        if ((it and 0b1010001) == 0b10000 && (composer as ComposerImpl).G()) (composer as ComposerImpl).W()
        else g8_2.b("提交点评", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

    }
}
