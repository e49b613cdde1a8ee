/*
 * Draws a row of content from left to right: the icon from f7_2.a() through t3_2.b with a 16f
 * modifier from k1_2.p, a 4f gap from k1_2.s, then a text at g5.a.l(13) whose wording is chosen
 * from adviceText alone.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.g1_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.j_2

internal class GrowthCoachButtonLabel(private val adviceText: String) : Function3<g1_2, j_2, Int, Unit> {
    override fun invoke(rowScope: g1_2, composer: j_2, i: Int) {
        // The early return needs bit 0x10 set and bits 0x01 and 0x40 clear in i, plus G() holding.
        // Then W() runs and neither icon nor text is drawn; i = 0x10 qualifies, while 0x11 does
        // not.
        if ((i and 0x51) == 16) {
            val skipComposer = composer as androidx.compose.runtime.n_2
            if (skipComposer.G()) {
                skipComposer.W()
                return
            }
        }
        val textLabel: String
        val icon = com.google.android.gms.internal.mlkit_vision_common.f7_2.a()
        val modifierBase = androidx.compose.ui.m_2.a
        androidx.compose.material3.t3_2.b(
            icon,
            null,
            androidx.compose.foundation.layout.k1_2.p(modifierBase, 16f),
            0L,
            composer,
            432,
            8
        )

        val width4 = androidx.compose.foundation.layout.k1_2.s(modifierBase, 4f)
        androidx.compose.foundation.layout.b_2.e(width4, composer)
        // The label is "生成培养建议" when isBlank holds for adviceText, and "重新生成" otherwise. The
        // wording depends only on the current advice text.
        textLabel = if (adviceText.isBlank()) "生成培养建议" else "重新生成"
        val fontSize13 = g5.a.l(13)
        g8_2.b(
            textLabel,
            null,
            0L,
            fontSize13,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            3072,
            0,
            131062
        )
    }
}
