/*
 * Draws a row over the b_2.v(a1, 8f, 3f) modifier holding a 6f circular dot filled with
 * masteryColor, a 4f spacer and masteryText in the same color at TextUnits.intSp(10), with style o
 * read from the composer. The row is built inline: d0 keys, node calls, the two o_2.p calls,
 * n_2.v, the children, then one n_2.z call.
 */
package com.raltero.app.ui

import androidx.compose.material3.TextKt
import androidx.compose.material3.v8_2
import androidx.compose.material3.x8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

// Mastery badge: colored dot followed by the mastery label.
internal class MasteryTextLambda(
    private val masteryColor: Long,
    private val masteryText: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        var i = p2
        // p2 = 2 gives 2 and 0xb = 2, so G() decides whether to return early; p2 = 3 always builds
        // the row.
        if ((i and 0xb) == 2) {
            val n_ = p1 as ComposerImpl
            if (n_.G()) {
                n_.W()
                return
            }
        }
        val a1 = androidx.compose.ui.m_2.a
        val p_ = androidx.compose.foundation.layout.b_2.v(a1, 8f, 3f)
        val n1 = androidx.compose.ui.b_2.n
        val l = masteryColor
        val s1 = masteryText
        val n_ = p1 as ComposerImpl
        n_.d0(693286680)
        val k0_ = androidx.compose.foundation.layout.f1_2.a(androidx.compose.foundation.layout.l_2.a, n1, n_)
        n_.d0(-1323940314)
        val i1 = n_.P
        val q1_ = n_.p()
        val b = androidx.compose.ui.node.g_2.b
        val a2 = androidx.compose.ui.layout.s_2.m(p_)
        // A non-d_2 a_2 leads to o_2.w() and a NullPointerException before any node is created.
        if (n_.a_2 !is androidx.compose.runtime.d_2) {
            com.google.android.gms.internal.mlkit_common.o_2.w()
            throw NullPointerException()
        }
        n_.g0()
        if (n_.O) {
            n_.o(b)
        } else {
            n_.s0()
        }
        androidx.compose.runtime.o_2.p(n_, k0_, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.o_2.p(n_, q1_, androidx.compose.ui.node.g_2.e)
        val g1 = androidx.compose.ui.node.g_2.g
        // i1 holds P read before the node calls; n_2.u runs when O is set or R() differs from it.
        if (n_.O || n_.R() != i1) {
            androidx.camera.camera2.internal.n_2.u(i1, n_, i1, g1)
        }
        androidx.camera.camera2.internal.n_2.v(0, a2, androidx.compose.runtime.j2_2(n_), n_, 2058660585)
        // The dot is o_2.a over a 6f modifier passed through g_2.b with CornerShapes.circle and
        // filled with l, so it always shares the text color.
        androidx.compose.foundation.layout.o_2.a(
            androidx.compose.foundation.i_2.f(
                androidx.compose.ui.draw.g_2.b(androidx.compose.foundation.layout.k1_2.p(a1, 6f), shapes.CornerShapes.circle),
                l,
                androidx.compose.ui.graphics.z_2.a_2
            ),
            n_, 0
        )
        androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.k1_2.s(a1, 4f), n_)
        // The value from n_.m(x8_2.a) must be a v8_2, or the cast throws ClassCastException.
        val o = (n_.m(x8_2.a) as v8_2).o
        TextKt.b(s1, null, l, units.TextUnits.intSp(10), null, androidx.compose.ui.text.font.s_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, o, n_, 199680, 0, 65490)
        androidx.camera.camera2.internal.n_2.z(n_, false, true, false, false)
    }
}
