package com.raltero.app.ui

import androidx.compose.foundation.lazy.b_2
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2
import androidx.compose.foundation.layout.k1_2
import androidx.compose.ui.m_2
import f0.g_2
import kotlin.jvm.internal.l_2
import com.raltero.app.data.KbStats

// LazyList item: knowledge base stats summary card
internal class StatsItem(private val stats: b3_2<KbStats>) : (b_2, j_2, Int) -> Unit {
    override fun invoke(item: b_2, composer: j_2, i: Int) {
        if ((i and 0x51) == 16) {
            val skipComposer = composer as n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        // Full width (1.0F) with corner value 16. The color argument is null here, unlike the
        // error and progress items, which take theirs from the theme.
        androidx.compose.material3.j_2.d(
            k1_2.e(m_2.a, 1.0F),
            g_2.a(16),
            null,
            null,
            null,
            l_2.v(composer, 1025634408, StatsCard(stats)),
            composer,
            196614,
            28
        )
    }
}
