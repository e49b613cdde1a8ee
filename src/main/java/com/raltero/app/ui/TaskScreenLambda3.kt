/*
 * Renders one fixed label through g8_2.b with its sixth argument set to FontWeight.f, or calls W()
 * when the flag check and G() both pass.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda

internal object TaskScreenLambda3: Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        invoke(composer, changed)
        return Unit
    }
    fun invoke(composer: Composer, it: Int) {
        if ((it and 0b1011) == 0b10 && (composer as ComposerImpl).G()) (composer as ComposerImpl).W()
        else {
            val weight = FontWeight.b
            // Supplying argument index 5 clears bit 5 (131070 − 32 = 131038) and adds 6 shl 15 =
            // 196608 to the 6, giving 196614.
            g8_2.b("任务派发", null, 0L, 0L, null, FontWeight.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
        }

    }
}
