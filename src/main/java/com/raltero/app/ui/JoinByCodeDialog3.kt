/*
 * Lays out code entry through impl: an m5_2.b field bound to codeDelegate, then a hint text. The
 * field shows codeDelegate's current value and every edit is written back by a cached
 * JoinByCodeField1, so the typed text lives only in codeDelegate, which JoinByCodeDialog1 and
 * JoinByCodeConfirm1 read when given the same state.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.g8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class JoinByCodeDialog3(
    private val codeDelegate: MutableState<String>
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
        // Local alias used both for the value the field shows and for the writer that is cached.
        val codeState = codeDelegate
        val impl = composer as androidx.compose.runtime.n_2
        impl.d0(-483455358)
        val baseModifier = androidx.compose.ui.m_2.a
        val measurePolicy = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, impl)
        impl.d0(-1323940314)
        val compositeKeyHash = impl.P
        val locals = impl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val content = androidx.compose.ui.layout.s_2.m(baseModifier)
        // Code below runs only when impl.a_2 is a d_2; otherwise o_2.w() runs and a
        // NullPointerException is thrown.
        if (impl.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        impl.g0()
        if (impl.O) {
            impl.o(factory)
        } else {
            impl.s0()
        }
        androidx.compose.runtime.o_2.p(impl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(impl, locals, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // The setter call is skipped when impl.O is false and impl.R() already equals
        // compositeKeyHash.
        if (impl.O || impl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.camera.camera2.internal.n_2.v(0, content, androidx.compose.runtime.j2_2(impl), impl, 2058660585)
        val value = codeState.value
        val modifier = androidx.compose.foundation.layout.k1_2.e(baseModifier, 1f)
        impl.d0(20498758)
        // The writer is created only when impl.R() yields i_2.a and is stored with impl.p0; it
        // holds the MutableState rather than a text, so later edits never need a new one.
        var cached = impl.R()
        if (cached == androidx.compose.runtime.i_2.a) {
            cached = JoinByCodeField1(codeDelegate = codeState)
            impl.p0(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val onValueChange = cached as (String) -> Unit
        impl.t(false)
        // No filtering happens on input: each value the field reports is stored as is, and
        // trimming waits until confirmation.
        androidx.compose.material3.m5_2.b(
            value, onValueChange, modifier, false, false, null,
            OrganizationScreenSingletons.codeFieldLabel,
            null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null,
            impl, 1573296, 12582912, 0, 8257464
        )
        val hintSize = androidx.media3.common.z0_2.C(baseModifier, 8f, impl, 12)
        g8_2.b(
            "\u5411\u7ec4\u7ec7\u7ba1\u7406\u5458\u83b7\u53d6\u9080\u8bf7\u7801", null,
            androidx.compose.ui.graphics.s_2.c(
                (impl.m(androidx.compose.material3.i1_2.a) as androidx.compose.material3.g1_2).q, 0.5f
            ),
            hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            impl, 3078, 0, 131058
        )
        androidx.camera.camera2.internal.n_2.z(impl, false, true, false, false)
    }
}
