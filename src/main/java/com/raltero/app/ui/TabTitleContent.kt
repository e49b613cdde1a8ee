/*
 * Passes the title string and s_2.d to g8_2.b, leaving the other styling arguments null, zero or
 * false. It first runs the same 0xb-mask early exit as the other bodies.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.s_2

internal class TabTitleContent(
    private val title: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // For example, p2 = 2 or 6 reaches the G() check, while p2 = 3 always emits the text.
        if ((p2 and 0xb) == 2) {
            val composerImpl = p1 as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val composer = p1
        g8_2.b(
            title, null, 0L, 0L, null, s_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 196608, 0, 131038,
        )
    }
}
