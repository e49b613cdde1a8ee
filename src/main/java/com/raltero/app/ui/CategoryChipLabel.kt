/*
 * Passes the category string and g5.a.l(12) to g8_2.b, with the other styling arguments left null,
 * zero or false. It first runs the same p2 early-exit check as the other bodies.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer

internal class CategoryChipLabel(
    private val category: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composerImpl = p1 as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val composer = p1
        g8_2.b(
            category, null, 0L, g5.a.l(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 3072, 0, 131062,
        )
    }
}
