/*
 * Draws one horizontal row: an icon tinted from the color scheme, an 8f gap, then a fixed Chinese
 * notice. The notice says the knowledge base keeps only extracted text (recognition,
 * transcription, summary) and not original files, which the user keeps. The row's node is built by
 * hand in a fixed order: groups are opened with d0, and the node is created or reused. Its measure
 * policy, locals and key hash are then written and the materializer runs. The closing call at the
 * end unwinds all of it, so these steps must keep their order.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object KnowledgeScreenLambda14 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The mask keeps bits 0, 1 and 3. For changed = 2, 2 and 11 gives 2, so the body may skip
        // through W(). For changed = 3 the result is 3, so the row is always drawn.
        if ((changed and 11) == 2 && (composer as ComposerImpl).G()) {
            composer.W()
            return
        }
        val modifier = androidx.compose.ui.m_2.a
        val rowModifier = androidx.compose.foundation.layout.b_2.v(modifier, 12f, 10f)
        val verticalAlignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as ComposerImpl
        composerImpl.d0(693286680)
        val measurePolicy = androidx.compose.foundation.layout.f1_2.a(
            androidx.compose.foundation.layout.l_2.a,
            verticalAlignment,
            composerImpl
        )
        composerImpl.d0(-1323940314)
        // The hash is read before the node is touched so the check further down can compare it
        // against R().
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val materializer = androidx.compose.ui.layout.s_2.m(rowModifier)
        // The row's layout node can only be created under a UI node applier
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
        androidx.compose.runtime.o_2.p(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        // Writing the key hash only when O is set or R() differs avoids repeating the write on
        // each pass over an unchanged node.
        if (composerImpl.O || composerImpl.R() != compositeKeyHash) {
            androidx.camera.camera2.internal.n_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        materializer.invoke(androidx.compose.runtime.j2_2(composerImpl), composerImpl, 0)
        composerImpl.d0(2058660585)
        val icon = a6.b_2.b()
        val localColorScheme = androidx.compose.material3.i1_2.a
        val tint = (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).a
        androidx.compose.material3.t3_2.b(
            icon,
            null,
            androidx.compose.foundation.layout.k1_2.p(modifier, 18f),
            tint,
            composerImpl,
            432,
            0
        )
        // This 8f gap separates the 18f icon from the notice text.
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, 8f), composerImpl)
        val textStyle = (composerImpl.m(x8_2.a) as v8_2).l
        TextKt.b(
            "知识库只保存提炼后的内容文本（识别/转写/摘要），不保存原文件（图片、录音、文档原件由您自行保留）",
            null,
            (composerImpl.m(localColorScheme) as androidx.compose.material3.g1_2).q,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            g5.a.l(18),
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composerImpl,
            6,
            6,
            64506
        )
        // Closes the row's groups and node
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }
}
