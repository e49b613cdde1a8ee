/*
 * Supplies a composable body that receives a w0_2 padding value and places HelpGuideContent inside
 * two nested layout nodes. The outer node uses the shared fillElement modifier and a policy from
 * o_2.c with boxAlignment. The inner node uses a modifier chain that ends with the padding, and a
 * policy from u_2.a. Both nodes run the same sequence of composer calls. The closing t and n_2.z
 * calls after the content then unwind them in reverse, so their count and order must keep matching
 * the calls that open each node.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal object HelpGuideScreenLambda4 : Lambda<Unit>(3), Function3<w0_2, Composer?, Int, Unit> {
    override fun invoke(padding: w0_2, composer: Composer?, varChanged: Int) {
        var localChanged = varChanged
        // The g(padding) result is folded in only when none of the 0xE bits are set: 4 if it is
        // true, 2 if not. For example, varChanged 0 with g true gives localChanged 4.
        if ((varChanged and 0xE) == 0) localChanged = varChanged or if ((composer as ComposerImpl).g(padding)) 4 else 2
        // Only the value 18 under mask 0x5B leads to the G() check. For example, varChanged 16
        // with g(padding) false becomes 18. Every other value emits the layout.
        if ((localChanged and 0x5B) == 18 && (composer as ComposerImpl).G()) {
            composer.W()
        } else {
            val userMacro = Modifier
            val fillElement: FillElement = androidx.compose.foundation.layout.k1_2.c
            val boxAlignment = androidx.compose.ui.b_2.b
            // Outer box node filling the available space
            (composer as ComposerImpl).d0(733328855)
            val boxPolicy = androidx.compose.foundation.layout.o_2.c(boxAlignment, false, composer)
            composer.d0(-1323940314)
            val boxK = composer.P
            val boxMap = composer.p()
            val factory = androidx.compose.ui.node.g_2.b
            val boxMp = androidx.compose.ui.layout.s_2.m(fillElement)
            // The check on composer.a_2 is computed once and reused for the inner node, so both
            // nodes test the same result before calling o_2.w().
            val isApplier = composer.a_2 is androidx.compose.runtime.d_2
            if (!isApplier) com.google.android.gms.internal.mlkit_common.o_2.w()
            composer.g0()
            // When composer.O is true the node is built from factory; otherwise s0() is called.
            // The same factory serves both nodes.
            if (composer.O) composer.o(factory)
            else composer.s0()
            val setPolicy = androidx.compose.ui.node.g_2.f
            androidx.compose.runtime.o_2.p(composer, boxPolicy, setPolicy)
            val setMap = androidx.compose.ui.node.g_2.e
            androidx.compose.runtime.o_2.p(composer, boxMap, setMap)
            val setHash = androidx.compose.ui.node.g_2.g
            // The setHash step runs on the O path, or when R() no longer equals the boxK value
            // read before this node was set up.
            if (composer.O || composer.R() != boxK) {
                androidx.camera.camera2.internal.n_2.u(boxK, composer, boxK, setHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, boxMp, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            // Inner column node, width-limited and padded
            val paddedMod = androidx.compose.foundation.layout.b_2.t(androidx.compose.foundation.layout.k1_2.u(userMacro, 0.0f, 600, 1).y(fillElement), padding)
            composer.d0(-483455358)
            val colPolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composer)
            composer.d0(-1323940314)
            val compK = composer.P
            val map = composer.p()
            val cMp = androidx.compose.ui.layout.s_2.m(paddedMod)
            if (!isApplier) com.google.android.gms.internal.mlkit_common.o_2.w()
            composer.g0()
            if (composer.O) composer.o(factory)
            else composer.s0()
            androidx.compose.runtime.o_2.p(composer, colPolicy, setPolicy)
            androidx.compose.runtime.o_2.p(composer, map, setMap)
            if (composer.O || composer.R() != compK) {
                androidx.camera.camera2.internal.n_2.u(compK, composer, compK, setHash)
            }
            androidx.camera.camera2.internal.n_2.v(0, cMp, androidx.compose.runtime.j2_2(composer), composer, 2058660585)
            HelpGuideContent(composer, 0)
            // The closing calls nest in reverse: the inner node's calls come first, then the n_2.z
            // call, and the last t(false) ends the outer node's first group.
            composer.t(false)
            composer.t(true)
            composer.t(false)
            androidx.camera.camera2.internal.n_2.z(composer, false, false, true, false)
            composer.t(false)
        }
    }
}
