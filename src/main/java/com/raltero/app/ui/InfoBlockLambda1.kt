/*
 * Builds three nested layouts on one ComposerImpl: an outer one over the 12f and 10f modifier;
 * inside it, a row holding a 24f container with the tinted icon, an f2 spacer and the label; and
 * then the content text below that row. Each layout repeats the same inline sequence of d0 keys,
 * node calls, the two o_2.p calls and an n_2.v call. Three n_2.z calls come later, after the icon,
 * after the label and after the content. labelColor sets the icon tint, the label color and the
 * container fill.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.TextKt
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

// Body of an info block: tinted icon and label in a row, content text below.
internal class InfoBlockLambda1(
    private val content: String,
    private val labelColor: Long,
    private val label: String,
    private val icon: androidx.compose.ui.graphics.vector.f_2,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        var i1 = p2
        if ((i1 and 0xb) == 2) {
            val n_ = p1 as ComposerImpl
            if (n_.G()) {
                n_.W()
                return
            }
        }
        val a1 = androidx.compose.ui.m_2.a
        val p_ = androidx.compose.foundation.layout.b_2.v(a1, 12f, 10f)
        val s1 = content
        val l = labelColor
        val s2 = label
        val f_ = icon
        val n_ = p1 as ComposerImpl
        n_.d0(-483455358)
        val k0_ = u_2.a(androidx.compose.foundation.layout.l_2.c, androidx.compose.ui.b_2.q, n_)
        n_.d0(-1323940314)
        val i2 = n_.P
        val q1_ = n_.p()
        val b = androidx.compose.ui.node.g_2.b
        val a2 = androidx.compose.ui.layout.s_2.m(p_)
        // z is read from a_2 once and reused for all three checks; a failed check calls o_2.w()
        // and throws NullPointerException before that layout's nodes are created.
        val z = n_.a_2 is androidx.compose.runtime.d_2
        if (!z) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        n_.g0()
        if (n_.O) {
            n_.o(b)
        } else {
            n_.s0()
        }
        val f1 = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.o_2.p(n_, k0_, f1)
        val e = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.o_2.p(n_, q1_, e)
        val g1 = androidx.compose.ui.node.g_2.g
        // Each layout reads P into its own value (i2, i3, i4) just before its node calls and
        // compares it with R() afterwards, so each comparison must use the value captured for that
        // layout.
        if (n_.O || n_.R() != i2) {
            androidx.camera.camera2.internal.n_2.u(i2, n_, i2, g1)
        }
        androidx.camera.camera2.internal.n_2.v(0, a2, androidx.compose.runtime.j2_2(n_), n_, 2058660585)
        val n1 = androidx.compose.ui.b_2.n
        n_.d0(693286680)
        val k0_1 = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a, n1, n_)
        n_.d0(-1323940314)
        val i3 = n_.P
        val q1_1 = n_.p()
        val a3 = androidx.compose.ui.layout.s_2.m(a1)
        if (!z) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        n_.g0()
        if (n_.O) {
            n_.o(b)
        } else {
            n_.s0()
        }
        androidx.compose.runtime.o_2.p(n_, k0_1, f1)
        androidx.compose.runtime.o_2.p(n_, q1_1, e)
        if (n_.O || n_.R() != i3) {
            androidx.camera.camera2.internal.n_2.u(i3, n_, i3, g1)
        }
        androidx.camera.camera2.internal.n_2.v(0, a3, androidx.compose.runtime.j2_2(n_), n_, 2058660585)
        val p_1 = androidx.compose.foundation.layout.k1_2.p(a1, 24f)
        // f2 = 8f is both the argument to CornerShapes.rounded and the width given to k1_2.s for
        // the spacer, so changing it alters both.
        val f2 = 8f
        // The container fill is derived from labelColor with 0.14f through s_2.c, so the icon sits
        // on a color taken from its own tint.
        val p_2 = androidx.compose.foundation.i_2.f(
            androidx.compose.ui.draw.g_2.b(p_1, shapes.CornerShapes.rounded(f2)),
            androidx.compose.ui.graphics.s_2.c(l, 0.14f),
            androidx.compose.ui.graphics.z_2.a_2
        )
        val e1 = androidx.compose.ui.b_2.e
        n_.d0(733328855)
        val k0_2 = androidx.compose.foundation.layout.o_2.c(e1, false, n_)
        n_.d0(-1323940314)
        val i4 = n_.P
        val q1_2 = n_.p()
        val a4 = androidx.compose.ui.layout.s_2.m(p_2)
        if (!z) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        n_.g0()
        if (n_.O) {
            n_.o(b)
        } else {
            n_.s0()
        }
        androidx.compose.runtime.o_2.p(n_, k0_2, f1)
        androidx.compose.runtime.o_2.p(n_, q1_2, e)
        if (n_.O || n_.R() != i4) {
            androidx.camera.camera2.internal.n_2.u(i4, n_, i4, g1)
        }
        androidx.camera.camera2.internal.n_2.v(0, a4, androidx.compose.runtime.j2_2(n_), n_, 2058660585)
        // The 14f icon, tinted with l, is placed inside the 24f container built from p_1.
        androidx.compose.material3.t3_2.b(f_, null, androidx.compose.foundation.layout.k1_2.p(a1, 14f), l, n_, 432, 0)
        androidx.camera.camera2.internal.n_2.z(n_, false, true, false, false)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(a1, f2), n_)
        // n_.m(x8_2.a) is cast to v8_2; any other type throws ClassCastException.
        val n2 = (n_.m(x8_2.a) as v8_2).n
        val f3 = androidx.compose.ui.text.font.s_2.f
        TextKt.b(s2, null, l, units.TextUnits.intSp(13), null, f3, null, 0L, null, null, 0L, 0, false, 0, 0, null, n2, n_, 199680, 0, 65490)
        androidx.camera.camera2.internal.n_2.z(n_, false, true, false, false)
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.g(a1, 6f), n_)
        val k = units.TextUnits.doubleSp(12.5)
        // The 32f first argument to b_2.y equals 24f from p_1 plus f2 = 8f; changing the container
        // size or f2 breaks that equality.
        com.raltero.app.ui.components.TextBlocks.styledText(
            s1,
            androidx.compose.foundation.layout.b_2.y(a1, 32f, 0.0f, 0.0f, 0.0f, 14), k, 0L, 0L, 0L, null, 0, 0, n_,
            432, 504
        )
        // Follows the content text as the third n_2.z call; the number of these calls equals the
        // three inline layouts built above.
        androidx.camera.camera2.internal.n_2.z(n_, false, true, false, false)
    }
}
