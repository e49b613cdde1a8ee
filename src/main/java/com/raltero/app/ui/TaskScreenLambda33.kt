/*
 * RowScope-receiving composable body whose label comes from R.string.action_cancel via e_2.h, not
 * from a literal; W() runs only when the flags mask to 0b10000 and G() is true.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object TaskScreenLambda33: Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        invoke(scope, composer, changed)
        return Unit
    }
    fun invoke(textButton: RowScope, composer: Composer, it: Int) {
        // The text is computed before g8_2.b runs, and the flag argument after composer is 0 here,
        // not the 6 that goes with literal labels.
        if ((it and 0b1010001) == 0b10000 && (composer as ComposerImpl).G()) (composer as ComposerImpl).W()
        else g8_2.b(androidx.camera.core.e_2.h(com.raltero.app.R.string.action_cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

    }
}
