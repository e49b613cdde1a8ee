/*
 * Draws a title row through the shared INSTANCE: invoke builds one layout node from the f1_2.a
 * measure policy, its locals and a composite key, then emits its children in order, which are a
 * t3_2.b element tinted with field a of the g1_2 value read from i1_2.a, an 8f spacer from k1_2.s,
 * and text with font weight s_2.f. The node must be set up before its content lambda runs, and the
 * n_2.z call comes after every child.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import kotlin.jvm.internal.Lambda

// Title row: the app icon followed by the "语音助手" label.
internal class ComposableSingletonsHomeScreenKtLambda8 : Lambda<Unit>(2), Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // Drawing is skipped only when changed masked with 0xb is exactly 2 and G() returns true;
        // for example changed = 2 gives 2 and may skip, while changed = 3 gives 3 and always
        // draws.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as androidx.compose.runtime.n_2
            if (composerImpl.G()) {
                composerImpl.W()
                return
            }
        }
        val alignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as androidx.compose.runtime.n_2
        composerImpl.d0(693286680)
        val modifier = androidx.compose.ui.m_2.a
        val measurePolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a,
                alignment, composerImpl)
        composerImpl.d0(-1323940314)
        val compositeKey = composerImpl.P
        val locals = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val content = androidx.compose.ui.layout.s_2.m(modifier)
        // Anything other than a d_2 in a_2 ends invocation with a NullPointerException before any
        // node is added.
        if (composerImpl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(composerImpl, locals, androidx.compose.ui.node.g_2.e)
        val setKey = androidx.compose.ui.node.g_2.g
        // The key setter runs when O is set or when R() no longer equals the compositeKey read
        // before g0() was called.
        if (composerImpl.O || composerImpl.R() != compositeKey) {
            androidx.camera.camera2.internal.n_2.u(compositeKey, composerImpl, compositeKey, setKey)
        }
        content.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)
        androidx.compose.material3.t3_2.b(com.google.android.gms.internal.mlkit_vision_common.c0_2.b(), null, null,
                (composerImpl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).a, composerImpl, 48, 4)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, 8f), composerImpl)
        val fontWeight = androidx.compose.ui.text.font.s_2.f
        g8_2.b("语音助手", null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 196614, 0, 131038)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHomeScreenKtLambda8()
    }
}
