/*
 * Passes its one stored string to TextBlocks.styledText with a modifier built from 12f and a
 * TextUnits.intSp(12) value, each time the check below does not return early.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

// Card content: the given text with inner padding.
internal class CardTextLambda(
    private val text: String,
) : Lambda<Unit>(3), (androidx.compose.foundation.layout.v_2, Composer, Int) -> Unit {
    override fun invoke(thisCard: androidx.compose.foundation.layout.v_2, p2: Composer, p3: Int) {
        // p3 = 16 gives 16 and 0x51 = 16, so G() is checked; p3 = 17 gives 17, and the text is
        // drawn.
        if ((p3 and 0x51) == 16) {
            val n_ = p2 as ComposerImpl
            if (n_.G()) {
                n_.W()
                return
            }
        }
        val l = units.TextUnits.intSp(12)
        val p_ = androidx.compose.foundation.layout.b_2.u(androidx.compose.ui.m_2.a, 12f)
        com.raltero.app.ui.components.TextBlocks.styledText(text, p_, l, 0L, 0L, 0L, null, 0, 0, p2, 432, 504)
    }
}
