/*
 * Emits a fixed label through g8_2.b with the fourth argument taken from TextSizes.sp(11) instead
 * of the 0L most siblings use.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda
import units.TextSizes

internal object TaskScreenLambda25: Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        invoke(composer, changed)
        return Unit
    }
    fun invoke(composer: Composer, it: Int) {
        // Both integers shift with that argument: 131070 − 8 = 131062 clears bit 3, and 3078 = 6 +
        // (6 shl 9) repeats the 6 pattern at 3 × 3 bits.
        if ((it and 0b1011) == 0b10 && (composer as ComposerImpl).G()) (composer as ComposerImpl).W()
        else g8_2.b("AI被拜访", null, 0L, TextSizes.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)

    }
}
