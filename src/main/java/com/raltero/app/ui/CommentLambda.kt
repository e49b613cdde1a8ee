/*
 * Renders the captured comment string through g8_2.b, styled by the k entry of the v8_2 value that
 * the composer's m returns for x8_2.a.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

class CommentLambda(private val comment: String) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // With changed 2, the masked value is 2, so a true G() calls W() and nothing is drawn;
        // changed 3 gives 3 and always renders.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val typographyLocal = x8_2.a
        g8_2.b(comment, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            ((composer as n_2).m(typographyLocal) as v8_2).k, composer, 0, 0, 65534)
    }
}
