/*
 * Draws the session subtitle as a composable callback. It builds a row padded through b_2.v with
 * 16f and 6f that holds a history icon, a 4f k1_2.s element and the subtitle text from uiState.
 * The icon and the text both take the color scheme's s field, at factors 0.6f and 0.7f.
 */
package com.raltero.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.g8_2
import com.raltero.app.viewmodel.SessionUiState

internal class SessionSubtitleLambda(
    private val uiState: androidx.compose.runtime.b3_2<SessionUiState>,
) : (androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // As in the other callbacks, only a masked value of 2 together with G() returning true
        // skips straight to W().
        if ((changed and 0xB) == 2) {
            val composer2 = composer as androidx.compose.runtime.n_2
            if (composer2.G()) {
                composer2.W()
                return
            }
        }
        val modifier = androidx.compose.ui.m_2.a
        // Only the row modifier carries the padding; the icon and the 4f element below start again
        // from the bare base modifier m_2.a.
        val rowModifier = androidx.compose.foundation.layout.b_2.v(modifier, 16f, 6f)
        val verticalAlignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as androidx.compose.runtime.n_2

        // Row with an icon and the subtitle text
        composerImpl.d0(693286680)
        val measurePolicy = androidx.compose.foundation.layout.f1_2.a(
            androidx.compose.foundation.layout.l_2.a,
            verticalAlignment,
            composerImpl,
        )
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val constructor = androidx.compose.ui.node.g_2.b
        val skippableUpdate = androidx.compose.ui.layout.s_2.m(rowModifier)
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(constructor)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        skippableUpdate.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)

        val icon = Icons.Filled.History
        val iconModifier = androidx.compose.foundation.layout.k1_2.p(modifier, 12f)
        val colorScheme = androidx.compose.material3.i1_2.a
        androidx.compose.material3.t3_2.b(
            icon,
            null,
            iconModifier,
            androidx.compose.ui.graphics.s_2.c(
                (composerImpl.m(colorScheme) as androidx.compose.material3.g1_2).s,
                0.6f,
            ),
            composerImpl,
            432,
            0,
        )

        androidx.compose.foundation.layout.b_2.e(
            androidx.compose.foundation.layout.k1_2.s(modifier, 4f),
            composerImpl,
        )

        // The subtitle is read from uiState.value each time this body runs, with no emptiness
        // check, so an empty subtitle still draws the icon and the 4f element.
        val subtitle = uiState.value.subtitle
        val fontSize = g5.a.l(11)
        val color = androidx.compose.ui.graphics.s_2.c(
            (composerImpl.m(colorScheme) as androidx.compose.material3.g1_2).s,
            0.7f,
        )
        g8_2.b(
            subtitle, null, color, fontSize, null, null, null, 0L, null, null, 0L,
            2, false, 1, 0, null, null, composerImpl, 3072, 3120, 120818,
        )

        // This closing call uses the flags false, true, false, false and is not followed by
        // t(false), unlike the content header; it must stay matched to the d0 calls opened above.
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
