/*
 * Shows an organization's invite code, falling back to a fixed placeholder string when the code is
 * blank, using size 24, letter spacing 2, weight s_2.f and the g1_2.a color.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import com.raltero.app.data.Organization

internal class InviteCodeText2(
    private val org: Organization
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip recomposition
        if ((changed and 0xb) == 2) {
            val impl = composer as androidx.compose.runtime.n_2
            if (impl.G()) {
                impl.W()
                return
            }
        }
        val inviteCode = org.inviteCode
        // isBlank also catches whitespace-only codes: "  " shows the placeholder, while " X9 " is
        // shown with its spaces because nothing is trimmed.
        val code = if (inviteCode.isBlank()) "\u6682\u65e0\u9080\u8bf7\u7801" else inviteCode
        val modifier = androidx.compose.foundation.layout.b_2.v(androidx.compose.ui.m_2.a, 24f, 16f)
        val fontSize = g5.a.l(24)
        val fontWeight = androidx.compose.ui.text.font.s_2.f
        val letterSpacing = g5.a.l(2)
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        g8_2.b(
            code, modifier,
            ((composer as androidx.compose.runtime.n_2).m(colorSchemeLocal) as androidx.compose.material3.g1_2).a,
            fontSize, null, fontWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 12782640, 0, 130896
        )
    }
}
