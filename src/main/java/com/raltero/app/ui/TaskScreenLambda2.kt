/*
 * Singleton lambda whose typed invoke emits one fixed label via g8_2.b, unless the flag check and
 * G() select the W() branch.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

internal object TaskScreenLambda2: Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        invoke(composer, changed)
        return Unit
    }
    fun invoke(composer: Composer, it: Int) {
        // Example: it = 10 masks to 0b1010, not 0b10, so g8_2.b runs without G() being called,
        // because && stops at the first false operand.
        if ((it and 0b1011) == 0b10 && (composer as ComposerImpl).G()) (composer as ComposerImpl).W()
        else g8_2.b("提示", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)

    }
}
