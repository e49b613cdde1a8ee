/*
 * Renders each weak point as a size-14 text line numbered from 1 in list order; an empty list
 * emits nothing.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

class WeakPointsLambda(private val weakPoints: List<String>) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val iterator = weakPoints.iterator()
        var index = 0

        while (iterator.hasNext()) {
            val point = iterator.next()
            val position = index + 1
            // index only turns negative after more than Int.MAX_VALUE items wrap it, and then an
            // ArithmeticException stops rendering; ["a", "b"] gives "1. a" and "2. b".
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }

            g8_2.b("$position. $point", null, 0L, g5.a.l(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3072, 0, 131062)
            index = position
        }
    }
}
