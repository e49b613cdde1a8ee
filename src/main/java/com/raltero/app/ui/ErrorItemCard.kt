package com.raltero.app.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.material3.i1_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.m_2

// Card composable that displays the current error message inside the error card
internal class ErrorItemCard(private val error: b3_2<String?>) : (v_2, j_2, Int) -> Unit {
    override fun invoke(card: v_2, composer: j_2, i: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0x51) == 16) {
            val skipComposer = composer as n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        // error.value!! throws NullPointerException if the message is null when this runs.
        g8_2.b(
            error.value!!, b_2.u(m_2.a, 16f), ((composer as n_2).m(i1_2.a) as g1_2).z, g5.a.l(14),
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056
        )
    }
}
