/*
 * Draws a second title row through INSTANCE: a row node holding a 32f badge box, a 10f spacer and
 * the "随身Agent" text. The row is set up first, then the box is built inside its content with the
 * same sequence of policy, key, locals, node and setters, reusing the factory, setter values and
 * hasApplier result computed for the row. The badge is clipped to ClipShapes.badge and given
 * colour b of the scheme read from i1_2.a, while its "智" text uses colour a of that same scheme.
 * One n_2.z call follows the box's text and another follows the row's label, matching the two
 * nested nodes.
 */
package com.raltero.app.ui

import androidx.compose.material3.g8_2
import kotlin.jvm.internal.Lambda
import shape.ClipShapes
import unit.TextUnits

// Title row: a small badge showing "智" followed by the "随身Agent" label.
internal class ComposableSingletonsHomeScreenKtLambda9 : Lambda<Unit>(2), Function2<androidx.compose.runtime.j_2, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // Skipped only when changed and 0xb equal 2 and G() is true; changed = 2 can skip, changed
        // = 3 never does.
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
        val rowPolicy = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a,
                alignment, composerImpl)
        composerImpl.d0(-1323940314)
        val rowKey = composerImpl.P
        val rowLocals = composerImpl.p()
        val factory = androidx.compose.ui.node.g_2.b
        val rowContent = androidx.compose.ui.layout.s_2.m(modifier)
        // hasApplier is evaluated once and reused before the box, so both checks see the same
        // result; when it is false the row check throws NullPointerException first.
        val hasApplier = composerImpl.a_2 is androidx.compose.runtime.d_2
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(composerImpl, rowLocals, setLocals)
        val setKey = androidx.compose.ui.node.g_2.g
        // For the row the key setter compares R() against rowKey; the box below repeats this with
        // its own boxKey.
        if (composerImpl.O || composerImpl.R() != rowKey) {
            androidx.camera.camera2.internal.n_2.u(rowKey, composerImpl, rowKey, setKey)
        }
        androidx.camera.camera2.internal.n_2.v(0, rowContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl,
                2058660585)
        // The badge chain sizes the plain modifier to 32f, clips it to ClipShapes.badge, and only
        // then applies colour b with z_2.a_2.
        val clipped = androidx.compose.ui.draw.g_2.b(androidx.compose.foundation.layout.k1_2.p(modifier, 32f),
                ClipShapes.badge)
        val colorSchemeLocal = androidx.compose.material3.i1_2.a
        val badgeModifier = androidx.compose.foundation.i_2.f(clipped,
                (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).b, androidx.compose.ui.graphics.z_2.a_2)
        val center = androidx.compose.ui.b_2.e
        composerImpl.d0(733328855)
        val boxPolicy = androidx.compose.foundation.layout.o_2.c(center, false, composerImpl)
        composerImpl.d0(-1323940314)
        val boxKey = composerImpl.P
        val boxLocals = composerImpl.p()
        val boxContent = androidx.compose.ui.layout.s_2.m(badgeModifier)
        if (!hasApplier) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.o(factory)
        } else {
            composerImpl.s0()
        }
        androidx.compose.runtime.o_2.p(composerImpl, boxPolicy, setMeasurePolicy)
        androidx.compose.runtime.o_2.p(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.R() != boxKey) {
            androidx.camera.camera2.internal.n_2.u(boxKey, composerImpl, boxKey, setKey)
        }
        androidx.camera.camera2.internal.n_2.v(0, boxContent, androidx.compose.runtime.j2_2(composerImpl), composerImpl,
                2058660585)
        val textColor = (composerImpl.m(colorSchemeLocal) as androidx.compose.material3.g1_2).a
        // Only the badge text sets a colour and TextUnits.fontSize(16); the "随身Agent" label passes
        // 0L for both, and the two share the s_2.f weight.
        val fontSize = TextUnits.fontSize(16)
        val fontWeight = androidx.compose.ui.text.font.s_2.f
        g8_2.b("智", null, textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 199686, 0, 131026)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
        // This 10f spacer is emitted after the box's n_2.z call, so it sits in the row between the
        // badge and the label.
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(modifier, 10f), composerImpl)
        g8_2.b("\u968f\u8eabAgent", null, 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 196614, 0, 131038)
        androidx.camera.camera2.internal.n_2.z(composerImpl, false, true, false, false)
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHomeScreenKtLambda9()
    }
}
