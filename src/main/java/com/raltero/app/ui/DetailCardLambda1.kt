/*
 * Renders a card body as a column node. It holds the title as 15-size text with weight s_2.f, then
 * the b_2.e element sized 8 through k1_2.g, then the caller's content lambda. The column's
 * modifier is b_2.u applied to m_2.a with 16. Its measure policy comes from u_2.a with l_2.c and
 * b_2.q.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n_2

class DetailCardLambda1(private val title: String, private val content: (j_2, Int) -> Unit) :
    (v_2, j_2, Int) -> Unit {
    override fun invoke(card: v_2, composer: j_2, changed: Int) {
        // With changed 16, 16 and 0x51 is 16, so a true G() calls W() and returns; changed 17
        // gives 17 and always renders.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as n_2
            if (skippingComposer.G()) {
                skippingComposer.W()
                return
            }
        }
        val modifierCompanion = androidx.compose.ui.m_2.a
        val modifier = androidx.compose.foundation.layout.b_2.u(modifierCompanion, 16)
        val composerImpl = composer as n_2
        // Column node holding the bold title above the card content
        composerImpl.d0(-483455358)
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeFactory = androidx.compose.ui.node.g_2.b
        val skippableUpdate = androidx.compose.ui.layout.s_2.m(modifier)
        // The node steps below need a_2 to be a d_2; otherwise o_2.w() runs and a
        // NullPointerException is thrown before any node is created.
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, skippableUpdate, androidx.compose.runtime.j2_2(composerImpl), composerImpl, 2058660585)
        val fontWeight = androidx.compose.ui.text.font.s_2.f
        g8_2.b(title, null, 0L, g5.a.l(15), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 199680, 0, 131030)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(modifierCompanion, 8), composerImpl)
        // Content gets 0 as changed; the content lambdas in this package test (changed and 0xb) ==
        // 2, which 0 never meets, so they always render here.
        content.invoke(composerImpl, 0)
        // Title, spacer and content are all emitted before these closing t calls, which keeps them
        // inside the column.
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
        composerImpl.t(false)
    }
}
